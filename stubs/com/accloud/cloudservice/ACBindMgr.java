/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.cloudservice;

import com.accloud.service.ACDeviceMsg;
import com.accloud.service.ACDeviceUser;
import com.accloud.service.ACObject;
import com.accloud.service.ACUserDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding of purifiers to the signed-in user, sharing them with other accounts, and messages to
 * them. A device call fails with 3807 unless the signed-in user owns the device or has been
 * shared it.
 */
public class ACBindMgr {

    ACBindMgr() {
    }

    public void isDeviceBound(String subDomain, String physicalDeviceId, PayloadCallback<Boolean> callback) {
        Purifier purifier = Purifier.find(subDomain, physicalDeviceId);
        AC.ok(callback, purifier != null && purifier.deviceId != 0);
    }

    public void bindDevice(String subDomain, String physicalDeviceId, String name, PayloadCallback<ACUserDevice> callback) {
        Purifier purifier = Purifier.find(subDomain, physicalDeviceId);
        long userId = ACAccountMgr.signedIn();
        if (userId == 0) {
            AC.fail(callback, 3514, "not signed in");
        } else if (purifier == null) {
            AC.fail(callback, 3807, "device not found");
        } else if (purifier.deviceId != 0) {
            AC.fail(callback, 3806, "device already bound");
        } else {
            purifier.bind(userId, name);
            AC.ok(callback, purifier.toUserDevice());
        }
    }

    public void setDeviceProfile(String subDomain, long deviceId, ACObject profile, VoidCallback callback) {
        Purifier purifier = usable(subDomain, deviceId, callback);
        if (purifier != null) {
            purifier.profile = profile;
            AC.ok(callback);
        }
    }

    public void listDevices(PayloadCallback<List<ACUserDevice>> callback) {
        listDevicesWithStatus(callback);
    }

    /**
     * Each device with its online status, as purifiers.json has it.
     */
    public void listDevicesWithStatus(PayloadCallback<List<ACUserDevice>> callback) {
        long userId = ACAccountMgr.signedIn();
        if (userId == 0) {
            AC.fail(callback, 3514, "not signed in");
            return;
        }
        List<ACUserDevice> devices = new ArrayList<>();
        for (Purifier purifier : Purifier.all()) {
            if (purifier.usableBy(userId)) {
                devices.add(purifier.toUserDevice());
            }
        }
        AC.ok(callback, devices);
    }

    public void changeName(String subDomain, long deviceId, String name, VoidCallback callback) {
        Purifier purifier = usable(subDomain, deviceId, callback);
        if (purifier != null) {
            purifier.name = name;
            AC.ok(callback);
        }
    }

    /**
     * The owner unbinds the device for everyone; a user it is shared with only drops the share.
     */
    public void unbindDevice(String subDomain, long deviceId, VoidCallback callback) {
        Purifier purifier = usable(subDomain, deviceId, callback);
        if (purifier != null) {
            if (purifier.owner == ACAccountMgr.signedIn()) {
                purifier.unbind();
            } else {
                purifier.shared.remove(ACAccountMgr.signedIn());
            }
            AC.ok(callback);
        }
    }

    /**
     * The owner first, then the users the device is shared with.
     */
    public void listUsers(String subDomain, long deviceId, PayloadCallback<List<ACDeviceUser>> callback) {
        Purifier purifier = usable(subDomain, deviceId, callback);
        if (purifier != null) {
            List<ACDeviceUser> users = new ArrayList<>();
            users.add(new ACDeviceUser(purifier.owner, ACAccountMgr.phoneOf(purifier.owner)));
            for (long userId : purifier.shared) {
                users.add(new ACDeviceUser(userId, ACAccountMgr.phoneOf(userId)));
            }
            AC.ok(callback, users);
        }
    }

    public void bindDeviceWithUser(String subDomain, long deviceId, String phone, VoidCallback callback) {
        Purifier purifier = usable(subDomain, deviceId, callback);
        if (purifier != null) {
            ACAccountMgr.User user = ACAccountMgr.users.get(phone);
            if (user == null) {
                AC.fail(callback, 3501, "account not registered");
                return;
            }
            if (user.id != purifier.owner && !purifier.shared.contains(user.id)) {
                purifier.shared.add(user.id);
            }
            AC.ok(callback);
        }
    }

    public void unbindDeviceWithUser(String subDomain, long userId, long deviceId, VoidCallback callback) {
        Purifier purifier = usable(subDomain, deviceId, callback);
        if (purifier != null) {
            purifier.shared.remove(userId);
            AC.ok(callback);
        }
    }

    /**
     * Delivers the message to the purifier, which carries it out, answers with the same code and
     * content, and reports its property. An offline purifier does not answer: 3809.
     */
    public void sendToDeviceWithOption(String subDomain, String physicalDeviceId, ACDeviceMsg msg, int option,
                                       PayloadCallback<ACDeviceMsg> callback) {
        Purifier purifier = Purifier.find(subDomain, physicalDeviceId);
        if (purifier == null || !purifier.usableBy(ACAccountMgr.signedIn())) {
            AC.fail(callback, 3807, "device not found");
        } else if (!purifier.online) {
            AC.fail(callback, 3809, "device offline");
        } else if (!purifier.apply(msg)) {
            AC.fail(callback, 3808, "unknown command " + msg.getCode());
        } else {
            AC.ok(callback, new ACDeviceMsg(msg.getCode(), msg.getContent()));
            purifier.report();
        }
    }

    /**
     * The usable device, or null after failing the callback with 3807. A call that names no
     * sub-domain finds no device: the cloud needs both.
     */
    static Purifier usable(String subDomain, long deviceId, BaseCallback callback) {
        return found(subDomain == null ? null : Purifier.usable(subDomain, deviceId), callback);
    }

    static Purifier found(Purifier purifier, BaseCallback callback) {
        if (purifier == null) {
            AC.fail(callback, 3807, "device not found");
        }
        return purifier;
    }
}
