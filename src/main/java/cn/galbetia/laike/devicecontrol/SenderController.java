/*
 * Sends a byte command to a device through the cloud SDK, addressed by its sub-domain name and
 * physical id, always with send option sSendMode; the result goes to the caller's callback.
 */
package cn.galbetia.laike.devicecontrol;

import cn.galbetia.laike.model.Device;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDeviceMsg;

public class SenderController {
   private static final int sSendMode = 4;

    public static void sendCommandToDevice(int msgCode, Device device, byte[] command, PayloadCallback<ACDeviceMsg> payloadCallback) {
        AC.bindMgr().sendToDeviceWithOption(device.getSubDomainName(), device.getPhysicalDeviceId(), new ACDeviceMsg(msgCode, command), sSendMode, payloadCallback);
    }
}
