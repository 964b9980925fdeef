/*
 * Keeps one process-wide store of a user's devices, split into a user-device list and a
 * child-device list, and lets listeners be told when a device's data changes. Callers get the
 * store through getInstance, read or change the lists it hands out, look devices up by id, and
 * push changes to registered observers with notifyDataChange. finishInstance drops the shared
 * store, so the next getInstance starts with empty lists and no observers.
 */
package cn.galbetia.laike.devicecontrol;

import cn.galbetia.laike.model.Device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceCollection {
    private static DeviceCollection instance;
    private List<DataChangeObserver> mDataChangeObservers = new ArrayList<>();
    // 用户下所有设备
    private final List<Device> deviceUserList = new ArrayList<>();
    // 用户下所有子设备
    private final List<Device> deviceChildList = new ArrayList<>();

    public interface DataChangeObserver {
        void onDataChange(long deviceId, Device data);
    }

    /**
     * Created lazily under the class lock, so concurrent first calls still share one object.
     */
    public static synchronized DeviceCollection getInstance() {
        if (instance == null) {
            instance = new DeviceCollection();
        }
        return instance;
    }

    /**
     * Only clears the static reference; code still holding the old object keeps using its lists
     * and observers.
     */
    public void finishInstance(){
    	instance = null;
    }
    
    /**
     * User devices come first, then child devices; e.g. 2 user and 3 child devices give a 5-slot
     * array with the children at indexes 2 to 4.
     */
    public Device[] getDevicesArray() {
        Device[] userDeviceArray = deviceUserList.toArray(new Device[0]);
        Device[] childDeviceArray = deviceChildList.toArray(new Device[0]);
        Device[] devicesArray = new Device[userDeviceArray.length + childDeviceArray.length];
        System.arraycopy(userDeviceArray, 0, devicesArray, 0, userDeviceArray.length);
        System.arraycopy(childDeviceArray, 0, devicesArray, userDeviceArray.length, childDeviceArray.length);
        return devicesArray;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers are seen by every lookup.
     */
    public List<Device> getUserDevices() {
        return deviceUserList;
    }

    public List<Device> getChildDevices() {
        return deviceChildList;
    }

    private DeviceCollection() {
    }

    /**
     * User devices are searched before child devices, so an id present in both resolves to the
     * user entry; null means neither list has it.
     */
    public Device getDevice(long deviceId) {
        Device device = getUserDevice(deviceId);
        if (device == null) {
            device = getChildDevice(deviceId);
        }
        return device;
    }

    private Device getUserDevice(long deviceId) {
        // The scan locks on the list object itself, so a writer locking the same list waits until
        // the scan ends.
        synchronized (deviceUserList) {
            for (Device device : deviceUserList) {
                if (device.getDeviceId() == deviceId) {
                    return device;
                }
            }
            return null;
        }

    }

    private Device getChildDevice(long deviceId) {
        synchronized (deviceChildList) {
            for (Device device : deviceChildList) {
                if (device.getDeviceId() == deviceId) {
                    return device;
                }
            }
            return null;
        }
    }

    private boolean contains(List<Device> list, Device device) {
        for (Device listDevice : list) {
            if (listDevice.getDeviceId() == device.getDeviceId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Observers run on the caller's thread in the order they were added; one added twice is called
     * twice.
     */
    public void notifyDataChange(long deviceId, Device device) {
        for (DataChangeObserver observer : mDataChangeObservers) {
            observer.onDataChange(deviceId, device);
        }
    }

    public void addDataChangeObserver(DataChangeObserver dataChangeObserver) {
        mDataChangeObservers.add(dataChangeObserver);
    }

    public void removeDataChangeObsever(DataChangeObserver dataChangeObserver){
        mDataChangeObservers.remove(dataChangeObserver);
    }

}
