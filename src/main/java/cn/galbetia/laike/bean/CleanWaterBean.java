package cn.galbetia.laike.bean;

/**
 * One day of the 30-day clean-water history, read by Gson: the date ("yyyy-MM-dd") and the litres
 * of clean water made that day.
 */
public class CleanWaterBean {
    private String date;
    private float water;

    public String getDate() {
        return date;
    }

    public float getWater() {
        return water;
    }
}
