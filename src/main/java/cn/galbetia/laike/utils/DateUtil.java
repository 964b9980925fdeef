/*
 * Formats cloud timer fields for display: a full timestamp is cut to hours and minutes, and a
 * repeat-cycle string becomes a Chinese weekday list.
 */
package cn.galbetia.laike.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String simpleTimePoint(String timePoint){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Expects yyyy-MM-dd HH:mm:ss, the pattern DeviceApi writes; a time part of 07:30:00
            // gives "07:30". On a parse failure the input is returned unchanged.
            Date date = simpleDateFormat.parse(timePoint);
            timePoint = new SimpleDateFormat("HH:mm").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timePoint;
    }

    public static String simpleTimeCycle(String timeCycle){
        StringBuffer tempCycle = new StringBuffer();
        tempCycle.append("重复: ");
        // Looks for each digit from 0 to 6 anywhere in the string, with 0 as Sunday: "week[1, 3]"
        // gives "重复: 周一 周三 ", while "day" holds no digit and falls through to 每天. A null cycle
        // throws.
        if (timeCycle.contains("0")) {
            tempCycle.append("周日 ");
        }
        if (timeCycle.contains("1")) {
            tempCycle.append("周一 ");
        }
        if (timeCycle.contains("2")) {
            tempCycle.append("周二 ");
        }
        if (timeCycle.contains("3")) {
            tempCycle.append("周三 ");
        }
        if (timeCycle.contains("4")) {
            tempCycle.append("周四 ");
        }
        if (timeCycle.contains("5")) {
            tempCycle.append("周五 ");
        }
        if (timeCycle.contains("6")) {
            tempCycle.append("周六 ");
        }
        if (tempCycle.toString().equals("重复: ")) {
            tempCycle.append("每天");
        }
        return tempCycle.toString();
    }
}
