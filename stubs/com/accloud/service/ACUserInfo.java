/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.service;

/**
 * The account a sign-in, registration or password reset was made for.
 */
public class ACUserInfo {

    private final String phone;

    public ACUserInfo(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
