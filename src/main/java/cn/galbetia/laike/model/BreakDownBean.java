/*
 * Data-binding model for one device's breakdown value, keyed by sub-domain and device id, that can
 * also travel in a Parcel. The count is kept as a long but reaches the UI as text: the getter
 * turns it into a string, and the setter parses a string and then notifies binding. Parcel reading
 * and writing use the same field order.
 */
package cn.galbetia.laike.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import cn.galbetia.laike.BR;

public class BreakDownBean extends BaseObservable implements Parcelable {

    private String subDomin;
    private long deviceId;
    /**
     * Held as a long, although the public constructor takes an int.
     */
    private long deviceBreakdown;

    public BreakDownBean(String subDomin, long deviceId, int breakdown) {
        this.subDomin = subDomin;
        this.deviceId = deviceId;
        this.deviceBreakdown = breakdown;
    }

    /**
     * Binding reads this string form, for example 3 gives "3".
     */
    @Bindable
    public String getDeviceBreakdown() {
        return String.valueOf(deviceBreakdown);
    }

    /**
     * Long.valueOf throws NumberFormatException on null or non-numeric text.
     */
    public void setDevcieBreakdown(String deviceBreakdown) {
        this.deviceBreakdown = Long.valueOf(deviceBreakdown);
        // Bound views re-read getDeviceBreakdown only because of this notification; the other
        // setters do not notify.
        notifyPropertyChanged(BR.deviceBreakdown);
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

    /**
     * Reads subDomin, deviceId and deviceBreakdown in the same order writeToParcel writes them.
     * Changing the order in either method alone corrupts every round trip.
     */
    protected BreakDownBean(Parcel in) {
        subDomin = in.readString();
        deviceId = in.readLong();
        deviceBreakdown = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subDomin);
        dest.writeLong(deviceId);
        dest.writeLong(deviceBreakdown);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<BreakDownBean> CREATOR = new Creator<BreakDownBean>() {
        @Override
        public BreakDownBean createFromParcel(Parcel in) {
            return new BreakDownBean(in);
        }

        @Override
        public BreakDownBean[] newArray(int size) {
            return new BreakDownBean[size];
        }
    };
}
