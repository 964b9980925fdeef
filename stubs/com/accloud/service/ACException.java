/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.service;

/**
 * A failed cloud call: an error code (3004 code sent too often, 3501 account not registered,
 * 3503 account invalid, 3504 wrong password, 3505 wrong verify code, ...) and a message.
 */
public class ACException extends Exception {

    private final int errorCode;

    public ACException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ACException{errorCode=" + errorCode + ", errorMsg='" + getMessage() + "'}";
    }
}
