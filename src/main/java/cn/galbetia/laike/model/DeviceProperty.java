/*
 * Observable, parcelable set of readings from a water device: filter levels and lifetimes,
 * temperatures, pump and voltage values, and today's clean water split into cold and hot. Bindable
 * getters either return the raw int or format it for display: filter lifetimes get "%", filter
 * surplus gets "L", and water amounts are divided by 1000 and shown with one decimal plus "L".
 * Each setter notifies its own binding id. The water setters also notify cleanTotalWater because
 * that value is computed from them. The only constructor reads from a Parcel, in the order
 * writeToParcel writes.
 */
package cn.galbetia.laike.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.galbetia.laike.BR;

import java.util.Locale;

public class DeviceProperty extends BaseObservable implements Parcelable {

    public int firstFilterSurplusScale;
    public int fourthFilterSurplusScale;
    public int forthFilterLifeTime;
    public int measureWaterForever;
    public int thridFilterSurplusScale;
    public int secondFilterLifeTime;
    public int thridFilterLifeTIme;
    public int afterLastFetchWaterTime;
    public int currentPumpPWNValue;
    public int currentPumpADValue;
    public int measureFetchWaterValue;
    public int secondFilterSurplusScale;
    public int rawWaterValue;
    public int currentFetchWaterRealityTemper;
    public int currentVoltageValue;
    public int handleWaterSpeed;
    public int currentFetchWaterLockTemperature;
    public int firstFilterLifeTIme;
    public int cleanWaterValue;
    public int todayCleanColdWater;
    public int todayCleanHotWater;

    /**
     * Parcelled and set by setCleanTotalWater, but getCleanTotalWater computes its text from the
     * cold and hot fields instead.
     */
    public int cleanTotalWater;
    public int reservePlace;
    public String snCode;

    /**
     * The read order must mirror writeToParcel. temperatureLock, declared further down, sits
     * between secondFilterSurplusScale and thridFilterLifeTIme in both methods.
     */
    protected DeviceProperty(Parcel in) {
        afterLastFetchWaterTime = in.readInt();
        cleanTotalWater = in.readInt();
        cleanWaterValue = in.readInt();
        currentFetchWaterLockTemperature = in.readInt();
        currentFetchWaterRealityTemper = in.readInt();
        currentPumpADValue = in.readInt();
        currentPumpPWNValue = in.readInt();
        currentVoltageValue = in.readInt();
        firstFilterLifeTIme = in.readInt();
        firstFilterSurplusScale = in.readInt();
        forthFilterLifeTime = in.readInt();
        fourthFilterSurplusScale = in.readInt();
        handleWaterSpeed = in.readInt();
        measureFetchWaterValue = in.readInt();
        measureWaterForever = in.readInt();
        rawWaterValue = in.readInt();
        reservePlace = in.readInt();
        secondFilterLifeTime = in.readInt();
        secondFilterSurplusScale = in.readInt();
        temperatureLock = in.readInt();
        thridFilterLifeTIme = in.readInt();
        thridFilterSurplusScale = in.readInt();
        todayCleanColdWater = in.readInt();
        todayCleanHotWater = in.readInt();
        snCode = in.readString();
    }

    public static final Creator<DeviceProperty> CREATOR = new Creator<DeviceProperty>() {
        @Override
        public DeviceProperty createFromParcel(Parcel in) {
            return new DeviceProperty(in);
        }

        @Override
        public DeviceProperty[] newArray(int size) {
            return new DeviceProperty[size];
        }
    };

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    @Bindable
    public int getAfterLastFetchWaterTime() {
        return afterLastFetchWaterTime;
    }

    public void setAfterLastFetchWaterTime(int afterLastFetchWaterTime) {
        this.afterLastFetchWaterTime = afterLastFetchWaterTime;
        notifyPropertyChanged(BR.afterLastFetchWaterTime);
    }

    /**
     * Rounds cold and hot to one decimal each, then sums them, so the total can differ from
     * rounding the raw sum. For example, 1040 and 1040 give "1.0" and "1.0", so the result is
     * "2.0L", while rounding 2.08 would give 2.1.
     */
    @Bindable
    public String getCleanTotalWater() {
        double coldWater = todayCleanColdWater * 1.0 / 1000;
        double hotWater = todayCleanHotWater * 1.0 / 1000;
        // Round each part to one decimal before summing; parsed back, so the format must use '.'
        String coldWaterStr = String.format(Locale.ROOT, "%.1f", coldWater);
        String hotWaterStr = String.format(Locale.ROOT, "%.1f", hotWater);
        // The sum is done in float and widened to double. The final one-decimal format hides the
        // float error, so 1.2f + 2.3f prints 3.5.
        double totalWater = Float.valueOf(coldWaterStr) + Float.valueOf(hotWaterStr);
        // This last format uses the default locale, so the shown separator may be a comma even
        // though the intermediate parts use '.'.
        return String.format("%.1f", totalWater) + "L";
    }

    /**
     * Notifies cleanTotalWater so views re-read the computed getter, even though that getter
     * ignores the stored value.
     */
    public void setCleanTotalWater(int cleanTotalWater) {
        this.cleanTotalWater = cleanTotalWater;
        notifyPropertyChanged(BR.cleanTotalWater);
    }

    /**
     * Returned as plain decimal text with no unit, for example 150 gives "150".
     */
    @Bindable
    public String getCleanWaterValue() {
        return cleanWaterValue + "";
    }

    public void setCleanWaterValue(int cleanWaterValue) {
        this.cleanWaterValue = cleanWaterValue;
        notifyPropertyChanged(BR.cleanWaterValue);
    }

    @Bindable
    public int getCurrentFetchWaterLockTemperature() {
        return currentFetchWaterLockTemperature;
    }

    public void setCurrentFetchWaterLockTemperature(int currentFetchWaterLockTemperature) {
        this.currentFetchWaterLockTemperature = currentFetchWaterLockTemperature;
        notifyPropertyChanged(BR.currentFetchWaterLockTemperature);
    }

    @Bindable
    public int getCurrentFetchWaterRealityTemper() {
        return currentFetchWaterRealityTemper;
    }

    public void setCurrentFetchWaterRealityTemper(int currentFetchWaterRealityTemper) {
        this.currentFetchWaterRealityTemper = currentFetchWaterRealityTemper;
        notifyPropertyChanged(BR.currentFetchWaterRealityTemper);
    }

    @Bindable
    public int getCurrentPumpADValue() {
        return currentPumpADValue;
    }

    public void setCurrentPumpADValue(int currentPumpADValue) {
        this.currentPumpADValue = currentPumpADValue;
        notifyPropertyChanged(BR.currentPumpADValue);
    }

    @Bindable
    public int getCurrentPumpPWNValue() {
        return currentPumpPWNValue;
    }

    public void setCurrentPumpPWNValue(int currentPumpPWNValue) {
        this.currentPumpPWNValue = currentPumpPWNValue;
        notifyPropertyChanged(BR.currentPumpPWNValue);
    }

    @Bindable
    public int getCurrentVoltageValue() {
        return currentVoltageValue;
    }

    public void setCurrentVoltageValue(int currentVoltageValue) {
        this.currentVoltageValue = currentVoltageValue;
        notifyPropertyChanged(BR.currentVoltageValue);
    }

    /**
     * Appends a percent sign to the raw int, for example 80 gives "80%".
     */
    @Bindable
    public String getFirstFilterLifeTIme() {
        return firstFilterLifeTIme + "%";
    }

    public void setFirstFilterLifeTIme(int firstFilterLifeTIme) {
        this.firstFilterLifeTIme = firstFilterLifeTIme;
        notifyPropertyChanged(BR.firstFilterLifeTIme);
    }

    /**
     * Appends "L" to the raw int without scaling, unlike the today-water getters, which divide by
     * 1000.
     */
    @Bindable
    public String getFirstFilterSurplusScale() {
        return firstFilterSurplusScale + "L";
    }

    public void setFirstFilterSurplusScale(int firstFilterSurplusScale) {
        this.firstFilterSurplusScale = firstFilterSurplusScale;
        notifyPropertyChanged(BR.firstFilterSurplusScale);
    }

    /**
     * The fourth filter values stay as raw ints, with no unit added.
     */
    @Bindable
    public int getForthFilterLifeTime() {
        return forthFilterLifeTime;
    }

    public void setForthFilterLifeTime(int forthFilterLifeTime) {
        this.forthFilterLifeTime = forthFilterLifeTime;
        notifyPropertyChanged(BR.forthFilterLifeTime);
    }

    @Bindable
    public int getFourthFilterSurplusScale() {
        return fourthFilterSurplusScale;
    }

    public void setFourthFilterSurplusScale(int fourthFilterSurplusScale) {
        this.fourthFilterSurplusScale = fourthFilterSurplusScale;
        notifyPropertyChanged(BR.fourthFilterSurplusScale);
    }

    @Bindable
    public int getHandleWaterSpeed() {
        return handleWaterSpeed;
    }

    public void setHandleWaterSpeed(int handleWaterSpeed) {
        this.handleWaterSpeed = handleWaterSpeed;
        notifyPropertyChanged(BR.handleWaterSpeed);
    }

    @Bindable
    public int getMeasureFetchWaterValue() {
        return measureFetchWaterValue;
    }

    public void setMeasureFetchWaterValue(int measureFetchWaterValue) {
        this.measureFetchWaterValue = measureFetchWaterValue;
        notifyPropertyChanged(BR.measureFetchWaterValue);
    }

    @Bindable
    public int getMeasureWaterForever() {
        return measureWaterForever;
    }

    public void setMeasureWaterForever(int measureWaterForever) {
        this.measureWaterForever = measureWaterForever;
        notifyPropertyChanged(BR.measureWaterForever);
    }

    /**
     * Raw water value as plain decimal text, with no unit.
     */
    @Bindable
    public String getRawWaterValue() {
        return rawWaterValue + "";
    }

    public void setRawWaterValue(int rawWaterValue) {
        this.rawWaterValue = rawWaterValue;
        notifyPropertyChanged(BR.rawWaterValue);
    }

    @Bindable
    public int getReservePlace() {
        return reservePlace;
    }

    public void setReservePlace(int reservePlace) {
        this.reservePlace = reservePlace;
        notifyPropertyChanged(BR.reservePlace);
    }

    /**
     * Same "%" formatting as the first filter's lifetime.
     */
    @Bindable
    public String getSecondFilterLifeTime() {
        return secondFilterLifeTime + "%";
    }

    public void setSecondFilterLifeTime(int secondFilterLifeTime) {
        this.secondFilterLifeTime = secondFilterLifeTime;
        notifyPropertyChanged(BR.secondFilterLifeTime);
    }

    /**
     * Same "L" suffix, unscaled, as the first filter's surplus.
     */
    @Bindable
    public String getSecondFilterSurplusScale() {
        return secondFilterSurplusScale + "L";
    }

    public void setSecondFilterSurplusScale(int secondFilterSurplusScale) {
        this.secondFilterSurplusScale = secondFilterSurplusScale;
        notifyPropertyChanged(BR.secondFilterSurplusScale);
    }

    /**
     * Declared here rather than with the other fields, but it is still parcelled in its place
     * between the second and third filter values.
     */
    public int temperatureLock;

    @Bindable
    public int getTemperatureLock() {
        return temperatureLock;
    }

    public void setTemperatureLock(int temperatureLock) {
        this.temperatureLock = temperatureLock;
        notifyPropertyChanged(BR.temperatureLock);
    }

    /**
     * Same "%" formatting as the other filter lifetimes.
     */
    @Bindable
    public String getThridFilterLifeTIme() {
        return thridFilterLifeTIme + "%";
    }

    public void setThridFilterLifeTIme(int thridFilterLifeTIme) {
        this.thridFilterLifeTIme = thridFilterLifeTIme;
        notifyPropertyChanged(BR.thridFilterLifeTIme);
    }

    /**
     * Same unscaled "L" suffix as the other filter surplus values.
     */
    @Bindable
    public String getThridFilterSurplusScale() {
        return thridFilterSurplusScale + "L";
    }

    public void setThridFilterSurplusScale(int thridFilterSurplusScale) {
        this.thridFilterSurplusScale = thridFilterSurplusScale;
        notifyPropertyChanged(BR.thridFilterSurplusScale);
    }

    /**
     * The raw value is divided by 1000 and shown with one decimal in the default locale, for
     * example 2500 gives "2.5L".
     */
    @Bindable
    public String getTodayCleanColdWater() {
        double coldWater = todayCleanColdWater * 1.0 / 1000;
        return String.format("%.1f", coldWater) + "L";
    }

    public void setTodayCleanColdWater(int todayCleanColdWater) {
        this.todayCleanColdWater = todayCleanColdWater;
        notifyPropertyChanged(BR.todayCleanColdWater);
        // getCleanTotalWater depends on this field, so views showing the total must refresh too.
        notifyPropertyChanged(BR.cleanTotalWater);
    }

    @Bindable
    public String getTodayCleanHotWater() {
        // Same scaling as cold water, for example 800 gives "0.8L".
        double hotWater = todayCleanHotWater * 1.0 / 1000;
        return String.format("%.1f", hotWater) + "L";
    }

    public void setTodayCleanHotWater(int todayCleanHotWater) {
        this.todayCleanHotWater = todayCleanHotWater;
        notifyPropertyChanged(BR.todayCleanHotWater);
        // Also refreshes the total, because getCleanTotalWater reads todayCleanHotWater.
        notifyPropertyChanged(BR.cleanTotalWater);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(afterLastFetchWaterTime);
        dest.writeInt(cleanTotalWater);
        dest.writeInt(cleanWaterValue);
        dest.writeInt(currentFetchWaterLockTemperature);
        dest.writeInt(currentFetchWaterRealityTemper);
        dest.writeInt(currentPumpADValue);
        dest.writeInt(currentPumpPWNValue);
        dest.writeInt(currentVoltageValue);
        dest.writeInt(firstFilterLifeTIme);
        dest.writeInt(firstFilterSurplusScale);
        dest.writeInt(forthFilterLifeTime);
        dest.writeInt(fourthFilterSurplusScale);
        dest.writeInt(handleWaterSpeed);
        dest.writeInt(measureFetchWaterValue);
        dest.writeInt(measureWaterForever);
        dest.writeInt(rawWaterValue);
        dest.writeInt(reservePlace);
        dest.writeInt(secondFilterLifeTime);
        dest.writeInt(secondFilterSurplusScale);
        dest.writeInt(temperatureLock);
        dest.writeInt(thridFilterLifeTIme);
        dest.writeInt(thridFilterSurplusScale);
        dest.writeInt(todayCleanColdWater);
        dest.writeInt(todayCleanHotWater);
        dest.writeString(snCode);
    }
}
