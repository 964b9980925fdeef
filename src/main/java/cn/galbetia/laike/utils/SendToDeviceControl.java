/*
 * Sends raw command bytes to one device through the cloud binding manager, wrapped with the fixed
 * message code 0x44 and send mode 4; the device's reply goes to the callback.
 */
package cn.galbetia.laike.utils;

import cn.galbetia.laike.model.Device;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDeviceMsg;

public class SendToDeviceControl {
	private static final int sDeviceMsgCode = 0x44;
	private static final int sSendMode = 4;
	
	public static void sendCommandToDevice(Device device, byte[] command, PayloadCallback<ACDeviceMsg> callback){
		AC.bindMgr().sendToDeviceWithOption(device.getSubDomainName(), device.getPhysicalDeviceId(),
				new ACDeviceMsg(sDeviceMsgCode, command), sSendMode, callback);
	}
}
