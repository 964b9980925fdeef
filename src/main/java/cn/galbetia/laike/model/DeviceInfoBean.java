/*
 * Binding wrapper for one device's sub-domain, id and a single DeviceProperty instance that
 * layouts bind through getDevicePropertyBean. setDeviceProperty keeps that instance and copies
 * selected readings from a newer DeviceProperty into it, so views already bound to the instance
 * see the new values. DeviceProperty's own setters notify each changed field, and then the wrapper
 * notifies the whole property.
 */
package cn.galbetia.laike.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import cn.galbetia.laike.BR;

public class DeviceInfoBean extends BaseObservable {

    private String subDomin;
    private long deviceId;
    /**
     * Once the constructor sets it, this instance is never replaced; setDeviceProperty mutates it.
     * A null value makes setDeviceProperty throw.
     */
    private DeviceProperty mDeviceProperty;

    public DeviceInfoBean(String subDomin, long deviceId, DeviceProperty deviceProperty) {
        this.subDomin = subDomin;
        this.deviceId = deviceId;
        this.mDeviceProperty = deviceProperty;
    }

    public String getSubDomin() {
        return subDomin;
    }

    public void setSubDomin(String subDomin) {
        this.subDomin = subDomin;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    @Bindable
    public DeviceProperty getDevicePropertyBean() {
        return mDeviceProperty;
    }

    /**
     * Copies only the three filters' surplus and life values, today's cold and hot water, the
     * total and the serial number. Every other reading in the argument is ignored.
     */
    public void setDeviceProperty(DeviceProperty deviceProperty) {
        mDeviceProperty.setFirstFilterSurplusScale(deviceProperty.firstFilterSurplusScale);
        mDeviceProperty.setSecondFilterSurplusScale(deviceProperty.secondFilterSurplusScale);
        mDeviceProperty.setThridFilterSurplusScale(deviceProperty.thridFilterSurplusScale);
        mDeviceProperty.setFirstFilterLifeTIme(deviceProperty.firstFilterLifeTIme);
        mDeviceProperty.setSecondFilterLifeTime(deviceProperty.secondFilterLifeTime);
        mDeviceProperty.setThridFilterLifeTIme(deviceProperty.thridFilterLifeTIme);

        // The stored total is the raw sum, for example 1200 + 800 = 2000. getCleanTotalWater does
        // not read this field; it recomputes the total from cold and hot.
        mDeviceProperty.setCleanTotalWater(deviceProperty.todayCleanColdWater + deviceProperty.todayCleanHotWater);
        mDeviceProperty.setTodayCleanHotWater(deviceProperty.todayCleanHotWater);
        mDeviceProperty.setTodayCleanColdWater(deviceProperty.todayCleanColdWater);
        mDeviceProperty.setSnCode(deviceProperty.getSnCode());
        // Fires after all the copies, so views bound to the whole object refresh once with
        // complete data.
        notifyPropertyChanged(BR.devicePropertyBean);
    }
}
