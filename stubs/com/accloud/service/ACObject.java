/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.service;

import java.util.HashMap;

/**
 * A bag of named values, such as a device profile.
 */
public class ACObject {

    private final HashMap<String, Object> data = new HashMap<>();

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }

    public HashMap<String, Object> getObjectData() {
        return data;
    }
}
