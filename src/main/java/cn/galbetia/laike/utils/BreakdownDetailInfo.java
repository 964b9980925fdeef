/*
 * Maps a device status or fault code, given as a decimal string, to a fixed Chinese message; a
 * code with no match yields the marker "no_break_down".
 */
package cn.galbetia.laike.utils;

public class BreakdownDetailInfo {

    public static String breakDownInfo(String breakDownCode) {
        String error_info;
        // Each case compares the whole string against one power-of-two value, so a code holding
        // two flags at once, such as 33554432 + 16777216 = 50331648, matches no case and returns
        // "no_break_down". Appending an empty string turns a null argument into "null", which also
        // reaches the default instead of throwing.
        switch (breakDownCode + "") {
            case "33554432":
                error_info = "取水中";
                break;
            case "16777216":
                error_info = "取水中";
                break;
            case "1073741824":
                error_info = "取85度热水进行中";
                break;
            // As a string this value compares without trouble even though it exceeds
            // Integer.MAX_VALUE (2147483647), which an int switch could not hold.
            case "2147483648":
                error_info = "取98度热水进行中";
                break;
            case "536870912":
                error_info = "取75度热水进行中";
                break;
            case "268435456":
                error_info = "取65度热水进行中";
                break;
            case "134217728":
                error_info = "取55度热水进行中";
                break;
            case "67108864":
                error_info = "取45度热水进行中";
                break;
            case "524288":
                error_info = "净水排放（取水间隔超过24小时）";
                break;
            case "262144":
                error_info = "原水更换（TDS>999）";
                break;
            case "131072":
                error_info = "原水箱被移走";
                break;
            case "65536":
                error_info = "原水箱缺水";
                break;
//          故障信息
            case "16384":
                error_info = "排水异常";
                break;
            case "8192":
                error_info = "保温杯温度高异常";
                break;
            case "4096":
                error_info = "保温杯温度低异常";
                break;
            case "2048":
                error_info = "出水温度高温异常";
                break;
            case "1024":
                error_info = "出水温度低温异常";
                break;
            case "512":
                error_info = "进水温度高温异常";
                break;
            case "256":
                error_info = "进水温度低温异常";
                break;
            default:
                error_info = "no_break_down";
                break;
        }
        return error_info;
    }
}
