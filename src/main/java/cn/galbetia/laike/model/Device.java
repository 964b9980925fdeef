/*
 * Device model for the UI, built from cloud ACUserDevice records and able to travel between
 * components as a Parcelable. fromACUserDevice copies the ids and name, reads the device type and
 * serial number from the profile map, sets the shared flag by comparing the owner with the stored
 * user id, and derives the online flag from the status code. getIcon picks a drawable from
 * deviceType. Only setOnline notifies data binding. Parcel reading and writing depend on one
 * shared field order.
 */
package cn.galbetia.laike.model;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.R;
import cn.galbetia.laike.manager.UserInfoManager;

import com.accloud.service.ACObject;
import com.accloud.service.ACUserDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Device extends BaseObservable implements Parcelable {

    /**
     * Set to the time of construction. fromACUserDevice then overwrites it: the current time for
     * online devices, 0 for offline ones.
     */
    public long lastRespTime = System.currentTimeMillis();
    public long deviceId;
    public String name;
    public String subDomainName;
    public long subDomainId;
    public String physicalDeviceId;
    public boolean isShared;
    public long ownerId;
    public boolean isOnline;
    public String deviceType;
    public String snCode;

    public Device() {

    }

    /**
     * The read order must match writeToParcel exactly, including icon sitting between ownerId and
     * isOnline. A field added to one method must be added at the same position in the other.
     */
    protected Device(Parcel in) {
        lastRespTime = in.readLong();
        deviceId = in.readLong();
        name = in.readString();
        subDomainName = in.readString();
        subDomainId = in.readLong();
        physicalDeviceId = in.readString();
        isShared = in.readByte() != 0;
        ownerId = in.readLong();
        icon = in.readInt();
        isOnline = in.readByte() != 0;
        deviceType = in.readString();
        snCode = in.readString();
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    /**
     * This field is carried through the parcel and toString, but getIcon derives its result from
     * deviceType and does not read it.
     */
    public int icon;
    public static final int TYPE_OWNER = 1;
    public static final int TYPE_USER = 2;

    @Bindable
    public boolean isOnline() {
        return isOnline;
    }

    /**
     * This is the only setter here that notifies binding, so a view bound to online refreshes when
     * it changes. Views bound to other properties do not refresh when their setters run.
     */
    public void setOnline(boolean online) {
        isOnline = online;
        notifyPropertyChanged(BR.online);
    }

    @Bindable
    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getSubDomainName() {
        return subDomainName;
    }

    public void setSubDomainName(String subDomainName) {
        this.subDomainName = subDomainName;
    }

    @Bindable
    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public void setPhysicalDeviceId(String physicalDeviceId) {
        this.physicalDeviceId = physicalDeviceId;
    }

    @Bindable
    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    @Bindable
    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    @Bindable
    public long getSubDomainId() {
        return subDomainId;
    }

    public void setSubDomainId(long subDomainId) {
        this.subDomainId = subDomainId;
    }

    /**
     * A null deviceType, or any string not listed below, gives device_506. "JST-R701" and
     * "JST-R801" share device_701, and "JST-R702" and "JST-R802" share device_702. For example,
     * "JST-R505" gives device_505.
     */
    @Bindable
    public int getIcon() {
        int defaultIcon = R.drawable.device_506;
        if (deviceType != null) {
            switch (deviceType) {
                case "JST-R505":
                    defaultIcon = R.drawable.device_505;
                    break;
                case "JST-R506":
                    defaultIcon = R.drawable.device_506;
                    break;
                case "JST-R507":
                    defaultIcon = R.drawable.device_507;
                    break;
                case "JST-R701":
                case "JST-R801":
                    defaultIcon = R.drawable.device_701;
                    break;
                case "JST-R702":
                case "JST-R802":
                    defaultIcon = R.drawable.device_702;
                    break;
                default:
            }
        }
        return defaultIcon;
    }

    /**
     * The text leaves out lastRespTime, deviceType and snCode.
     */
    @Override
    public String toString() {
        return "Device{" +
                "deviceId=" + deviceId +
                ", name='" + name + '\'' +
                ", subDomainName='" + subDomainName + '\'' +
                ", subDomainId=" + subDomainId +
                ", physicalDeviceId='" + physicalDeviceId + '\'' +
                ", isShared=" + isShared +
                ", ownerId=" + ownerId +
                ", isOnline=" + isOnline +
                ", icon=" + icon +
                '}';
    }

    /**
     * Returns a new list with one Device per input record, in input order. An empty input gives an
     * empty list, and a null input throws when the loop starts.
     */
    public static ArrayList<Device> fromACUserDevice(Context context, List<ACUserDevice> acUserDevices) {
        ArrayList<Device> devices = new ArrayList<>();
        for (ACUserDevice acUserDevice : acUserDevices) {
            Device device = new Device();
            device.setDeviceId(acUserDevice.deviceId);
            device.setName(acUserDevice.name);
            device.setSubDomainName(acUserDevice.subDomain);
            device.setSubDomainId(acUserDevice.subDomainId);
            device.setPhysicalDeviceId(acUserDevice.physicalDeviceId);
            // This value is temporary; the online check at the end of the loop overwrites it.
            device.lastRespTime = System.currentTimeMillis();
            // With no profile object or no data map, deviceType and snCode stay null, so getIcon
            // falls back to its default.
            ACObject profileObject = acUserDevice.getProfiles();
            if (profileObject != null) {
                HashMap<String, Object> profiles = profileObject.getObjectData();
                if (profiles != null) {
                    // The casts throw ClassCastException if the profile holds a non-String value
                    // under these keys.
                    device.deviceType = (String) profiles.get("deviceType");
                    device.snCode = (String) profiles.get("deviceSnCode");
                }
            }
            // With a null context the shared check is skipped and isShared keeps its default of
            // false.
            if (context != null) {
                // Shared means owned by someone else: an owner id different from the id stored in
                // preferences.
                device.setShared(acUserDevice.owner != UserInfoManager.getInstance().getUserId(context));
            }
            // Status 0 and status 2 both mean offline, and every other value means online. For
            // example, status 1 gives online = true.
            boolean online = acUserDevice.getStatus() != 0 && acUserDevice.getStatus() != 2;
            device.setOnline(online);
            // ownerId is assigned after setShared, but the shared check reads acUserDevice.owner
            // directly, so this order does not change the result.
            device.ownerId = acUserDevice.getOwner();

            devices.add(device);

            // An offline device gets lastRespTime 0 instead of a time.
            if (device.isOnline)
                device.lastRespTime = System.currentTimeMillis();
            else
                device.lastRespTime = 0;
        }
        return devices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the order the Parcel constructor reads them. Booleans are written as
        // bytes, 1 for true and 0 for false.
        dest.writeLong(lastRespTime);
        dest.writeLong(deviceId);
        dest.writeString(name);
        dest.writeString(subDomainName);
        dest.writeLong(subDomainId);
        dest.writeString(physicalDeviceId);
        dest.writeByte((byte) (isShared ? 1 : 0));
        dest.writeLong(ownerId);
        dest.writeInt(icon);
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeString(deviceType);
        dest.writeString(snCode);
    }
}
