/*
 * Carries two integer TDS values, one for clean water and one for raw water, each read and written
 * through its own getter and setter; extending BaseObservable lets data-binding layouts accept it.
 */
package cn.galbetia.laike.bean;

import android.databinding.BaseObservable;

public class TDSAndFilterBean extends BaseObservable {
    private int clean_water_tds;
    private int raw_water_tds;

    public int getClean_water_tds() {
        return clean_water_tds;
    }

    public void setClean_water_tds(int clean_water_tds) {
        this.clean_water_tds = clean_water_tds;
    }

    public int getRaw_water_tds() {
        return raw_water_tds;
    }

    public void setRaw_water_tds(int raw_water_tds) {
        this.raw_water_tds = raw_water_tds;
    }
}
