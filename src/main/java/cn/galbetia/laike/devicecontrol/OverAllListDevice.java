/*
 * Holds app-wide device state in three public lists: base Device records, per-device property
 * snapshots in DeviceInfoBean, and per-device fault records in BreakDownBean. Device records are
 * replaced wholesale by addDeviceToList and looked up by id plus sub-domain; property and fault
 * entries are inserted or updated under the same sub-domain plus id key and read back by matching
 * getters. Because the lists are public fields, other code can also change them directly.
 */
package cn.galbetia.laike.devicecontrol;

import cn.galbetia.laike.model.BreakDownBean;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.model.DeviceInfoBean;
import cn.galbetia.laike.model.DeviceProperty;
import cn.galbetia.laike.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:  主要用来管理设备的基础信息（device）和设备的详细信息（DeviceInfoBean）
 */

public class OverAllListDevice {

    private static OverAllListDevice instance;
    public ArrayList<Device> deviceList = new ArrayList<>();
    //设备的在线状态，属性特征，故障信息
    public ArrayList<DeviceInfoBean> mDeviceInfoBeanList = new ArrayList<>();
    //添加设备故障的集合
    public ArrayList<BreakDownBean> mDownBeanList = new ArrayList<>();

    private OverAllListDevice() {

    }

    /**
     * Lazily created under the class lock; with no reset method here, the same object lasts for
     * the process.
     */
    public static synchronized OverAllListDevice getInstance() {
        if (instance == null) {
            instance = new OverAllListDevice();
        }
        return instance;
    }

    /**
     * Matches on id only, ignoring the sub-domain.
     */
    private boolean contains(List<Device> list, long deviceId) {
        for (Device device : list) {
            if (device.getDeviceId() == deviceId) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty input keeps the previous list; otherwise the old contents are fully
     * replaced, e.g. 3 stored and 2 passed leaves just the 2.
     */
    public void addDeviceToList(ArrayList<Device> deviceBeanList) {
        L.e("设备数量:" + (deviceBeanList == null ? 0 : deviceBeanList.size()));
        if (deviceBeanList != null && deviceBeanList.size() != 0) {
            deviceList.clear();
            deviceList.addAll(deviceBeanList);
        }
    }

    //设置设备的在线状态
    public void setDeviceOnlineStatus(String subDomin, long deviceId, boolean status) {
        // contains checks the id only, but getDevice also needs the sub-domain to match, so a
        // device with the same id under another sub-domain is left unchanged.
        if (contains(deviceList, deviceId)) {
            Device device = getDevice(subDomin, deviceId);
            if (device != null) {
                device.setOnline(status);
            }
        }
    }

    public Device getDevice(String subDomin, long deviceId) {
        for (Device device : deviceList) {
            // The device's sub-domain name must be non-null since equals is called on it; the
            // first match wins.
            if (device.getDeviceId() == deviceId && device.getSubDomainName().equals(subDomin)) {
                return device;
            }
        }
        return null;
    }

    public Device followPositionGetDevice(int i) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException rather than returning
        // null.
        if (deviceList != null) {
            return deviceList.get(i);
        }
        return null;
    }

    /**
     * Returns the live list, so changes made through it affect every lookup here.
     */
    public ArrayList<Device> getDeviceList() {
        return deviceList;
    }

    /**
     * 通过名字和该设备的唯一标识码更新设备的信息
     */

    public void updataDeviceInfoToList(String subDomin, long deviceId, DeviceProperty devicePropertyBean) {
        if (mDeviceInfoBeanList != null) {
            // Every matching entry gets the new property; the second scan then adds a new bean
            // only when nothing matched, so this method adds a given key at most once. subDomin
            // must be non-null.
            for (int i = 0; i < mDeviceInfoBeanList.size(); i++) {
                if (subDomin.equals(mDeviceInfoBeanList.get(i).getSubDomin()) && deviceId == mDeviceInfoBeanList.get(i).getDeviceId()) {
                    mDeviceInfoBeanList.get(i).setDeviceProperty(devicePropertyBean);
                }
            }

            if (!judgeDeviceInfoIsContain(subDomin, deviceId)) {
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean(subDomin, deviceId, devicePropertyBean);
                mDeviceInfoBeanList.add(deviceInfoBean);
            }

        }
    }


    /**
     * 通过名字和该设备的唯一标识码判断DeviceInfoBean存不存在
     */
    public boolean judgeDeviceInfoIsContain(String subDominName, long deviceId) {
        // Both the no-match and null-list cases return false; subDominName must be non-null.
        if (mDeviceInfoBeanList != null) {
            for (int i = 0; i < mDeviceInfoBeanList.size(); i++) {
                if (subDominName.equals(mDeviceInfoBeanList.get(i).getSubDomin()) && deviceId == mDeviceInfoBeanList.get(i).getDeviceId()) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 通过名字和该设备的唯一标识码得到当前的设备的属性特征
     */
    public DeviceProperty getDeviceProperty(String subDominName, long deviceId) {
        if (mDeviceInfoBeanList != null) {
            for (int i = 0; i < mDeviceInfoBeanList.size(); i++) {
                if (subDominName.equals(mDeviceInfoBeanList.get(i).getSubDomin()) && deviceId == mDeviceInfoBeanList.get(i).getDeviceId()) {
                    // Returns the first matching entry's property, or null when nothing matches.
                    return mDeviceInfoBeanList.get(i).getDevicePropertyBean();
                }
            }
        } else {
            return null;
        }
        return null;
    }


    /**
     * 更新该设备的实时故障信息
     */
    public void updataBreakDownToList(String subDomin, long deviceId, BreakDownBean breakDownBean) {
        if (mDownBeanList != null) {
            for (int i = 0; i < mDownBeanList.size(); i++) {
                // An existing entry only takes the fault value from the argument; when no entry
                // matches, the argument object itself is stored, so later changes to it show up in
                // the list.
                if (subDomin.equals(mDownBeanList.get(i).getSubDomin()) && deviceId == mDownBeanList.get(i).getDeviceId()) {
                    mDownBeanList.get(i).setDevcieBreakdown(breakDownBean.getDeviceBreakdown());
                }
            }

            if (!judgeBreakDownIsContain(subDomin, deviceId)) {
                mDownBeanList.add(breakDownBean);
            }

        }
    }


    /**
     * 通过名字和该设备的唯一标识码判断BreakDownBean存不存在
     */
    public boolean judgeBreakDownIsContain(String subDominName, long deviceId) {
        if (mDownBeanList != null) {
            for (int i = 0; i < mDownBeanList.size(); i++) {
                if (subDominName.equals(mDownBeanList.get(i).getSubDomin()) && deviceId == mDownBeanList.get(i).getDeviceId()) {
                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 通过名字和该设备的唯一标识码得到当前的设备的实时故障信息
     */
    public BreakDownBean getBreakDown(String subDominName, long deviceId) {
        if (mDownBeanList != null) {
            for (int i = 0; i < mDownBeanList.size(); i++) {
                if (subDominName.equals(mDownBeanList.get(i).getSubDomin()) && deviceId == mDownBeanList.get(i).getDeviceId()) {
                    // Returns the stored bean itself, so edits by the caller change the kept
                    // record.
                    return mDownBeanList.get(i);
                }
            }
        } else {
            return null;
        }
        return null;
    }

}
