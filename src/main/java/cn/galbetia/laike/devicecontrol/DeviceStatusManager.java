/*
 * Subscribes to and unsubscribes from a device's online status through the cloud SDK, always under
 * the sub-domain name taken from Domain.LAIKE_R505, so callers pass only the device id.
 */
package cn.galbetia.laike.devicecontrol;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;

public class DeviceStatusManager {

    private String mSubDomain = Domain.LAIKE_R505.name;
    private static DeviceStatusManager sInstance = new DeviceStatusManager();

    private DeviceStatusManager() {

    }

    public static DeviceStatusManager getInstance() {
        // sInstance is set when the class initializes, so this returns that shared object.
        return sInstance != null ? sInstance : new DeviceStatusManager();
    }

    public void subscribeDeviceStatus(long deviceId) {
        // Both callbacks are empty, so success and error end without any signal to the caller.
        AC.deviceDataMgr().subscribeOnlineStatus(mSubDomain, deviceId, new VoidCallback() {
            @Override
            public void success() {
                // 订阅成功
            }

            @Override
            public void error(ACException e) {

            }
        });
    }

    public void unSubscribeDeviceStatus(long deviceId) {
        AC.deviceDataMgr().unSubscribeOnlineStatus(mSubDomain, deviceId, new VoidCallback() {
            @Override
            public void success() {
                // 取消订阅成功
            }

            @Override
            public void error(ACException e) {

            }
        });
    }
}
