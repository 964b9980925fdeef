/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.service;

/**
 * Names a file of the cloud file store: its bucket and file name.
 */
public class ACFileInfo {

    private final String bucket;
    private final String name;

    public ACFileInfo(String bucket, String name) {
        this.bucket = bucket;
        this.name = name;
    }

    @Override
    public String toString() {
        return bucket + "/" + name;
    }
}
