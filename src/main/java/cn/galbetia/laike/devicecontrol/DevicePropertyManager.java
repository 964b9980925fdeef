/*
 * Wraps the cloud SDK's device data manager for one device at a time: fetching its current
 * property state, subscribing to or unsubscribing from property updates, subscribing to warnings,
 * and building the message that queries property history. Each cloud call takes the sub-domain and
 * device id from the caller and passes an anonymous callback.
 */
package cn.galbetia.laike.devicecontrol;

import cn.galbetia.laike.model.DeviceProperty;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACMsg;
import com.google.gson.Gson;

public class DevicePropertyManager {

    private String mSubDomain = Domain.LAIKE_R702.name;

    private DevicePropertyManager() {
    }

    /**
     * Holder class: sInstance is created on first use of getInstance, and class initialization
     * makes that creation thread-safe.
     */
    private static class DevicePropertyManagerHolder {
        private static final DevicePropertyManager sInstance = new DevicePropertyManager();
    }

    public static DevicePropertyManager getInstance() {
        return DevicePropertyManagerHolder.sInstance;
    }


    // 设备上报信息的key值
    public static final String HISTORY_PROPERTY = "historyProperty";
    /**
     * Field names written into the history query message built below.
     */
    public static final String PROPERTY_NAME = "propertyName";
    public static final String START_TIMESTAMP = "startTimeStamp";
    public static final String END_TIMESTAMP = "endTimeStamp";
    public static final String INTERVAL = "interval";
    public static final String DEVICE_ID = "deviceId";

    // 设备指令
    private static final String QUERY_HISTORY_PROPERTY = "queryHistoryProperty";

    /**
     * 获取设备当前最新状态
     * @param deviceId
     */
    public void fetchDeviceCurrentProperty(String subDomain,long deviceId) {
        // On success the JSON string is mapped onto a DeviceProperty with Gson.
        AC.deviceDataMgr().fetchCurrentProperty(subDomain, deviceId, new PayloadCallback<String>() {
            @Override
            public void success(String json) {
                // 获取成功，解析设备当前状态
                Gson gson = new Gson();
                DeviceProperty deviceProperty = gson.fromJson(json, DeviceProperty.class);
            }

            @Override
            public void error(ACException e) {

            }
        });
    }

    /**
     * 构建查询设备历史状态的消息
     * @param deviceId
     */
    public void fetchDeviceHistoryProperty(String subDomain,long deviceId, String propertyName, long startTimestamp, long endTimestamp, PayloadCallback<ACMsg> payloadCallback) {
        // The message is named queryHistoryProperty and carries the device id, the property name,
        // the start and end timestamps, and a fixed interval of 1.
        ACMsg acMsg = new ACMsg();
        acMsg.setName(QUERY_HISTORY_PROPERTY);
        acMsg.put(DEVICE_ID, deviceId);
        acMsg.put(PROPERTY_NAME, propertyName);
        acMsg.put(START_TIMESTAMP, startTimestamp);
        acMsg.put(END_TIMESTAMP, endTimestamp);
        acMsg.put(INTERVAL, 1);
    }

    /**
     * 订阅设备当前状态
     * @param deviceId
     */
    public void subscribeDeviceProperty(String subDomain,long deviceId) {
        // Both callbacks have empty bodies, so the caller gets no success or failure signal from
        // this call.
        AC.deviceDataMgr().subscribeProperty(subDomain, deviceId, new VoidCallback() {
            @Override
            public void success() {
                // 订阅成功
            }

            @Override
            public void error(ACException e) {

            }
        });
    }

    /**
     * 取消订阅设备的当前状态
     * @param deviceId
     */
    public void unSubscribeDeviceProperty(String subDomain,long deviceId) {
        // Undoes subscribeDeviceProperty for the same sub-domain and device id; as there, the
        // outcome is not passed back.
        AC.deviceDataMgr().unSubscribeProperty(subDomain, deviceId, new VoidCallback() {
            @Override
            public void success() {
                //  取消订阅成功
            }

            @Override
            public void error(ACException e) {

            }
        });
    }

    /**
     * 订阅设备的警告
     * @param deviceId
     */
    public void subscribeSubscribeWarning(String subDomain,long deviceId) {
        // Warning subscription for the same sub-domain and device id, separate from the property
        // subscription.
        AC.deviceDataMgr().subscribeWarning(subDomain, deviceId, new VoidCallback() {
            @Override
            public void success() {
                // 订阅成功
            }

            @Override
            public void error(ACException e) {

            }
        });
    }
}
