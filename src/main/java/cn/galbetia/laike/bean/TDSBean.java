package cn.galbetia.laike.bean;

/**
 * One day of the 30-day TDS history, read by Gson: the date ("yyyy-MM-dd") and that day's raw and
 * clean water TDS.
 */
public class TDSBean {
    private String date;
    private int rawTds;
    private int cleanTds;

    public String getDate() {
        return date;
    }

    public int getRawTds() {
        return rawTds;
    }

    public int getCleanTds() {
        return cleanTds;
    }
}
