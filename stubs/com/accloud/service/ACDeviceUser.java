/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.service;

/**
 * A user of a device, its owner or one it is shared with.
 */
public class ACDeviceUser {

    private final long userId;
    private final String phone;

    public ACDeviceUser(long userId, String phone) {
        this.userId = userId;
        this.phone = phone;
    }

    public long getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }
}
