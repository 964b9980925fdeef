/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.cloudservice;

import com.accloud.service.ACFileInfo;

import java.io.File;

/**
 * The cloud file store, which holds no files: every call fails with "not found".
 */
public class ACFileMgr {

    ACFileMgr() {
    }

    public void getDownloadUrl(ACFileInfo file, long expireTime, PayloadCallback<String> callback) {
        AC.fail(callback, 3920, "not found: " + file);
    }

    public void downloadFile(File destination, String url, int checksum, ProgressCallback progress, VoidCallback callback) {
        AC.fail(callback, 3920, "not found: " + url);
    }
}
