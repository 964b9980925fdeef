/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.cloudservice;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.accloud.service.ACDeviceBind;
import com.accloud.service.ACException;

import java.util.ArrayList;
import java.util.List;

/**
 * Links purifiers to the phone's Wi-Fi (AbleLink) and finds them on the local network.
 */
public class ACDeviceActivator {

    /**
     * The callback of the run in progress, null when none runs.
     */
    private PayloadCallback<List<ACDeviceBind>> running;

    ACDeviceActivator() {
    }

    /**
     * The SSID the phone's Wi-Fi is connected to, without quotes; empty when not connected.
     */
    public String getSSID() {
        WifiManager wifi = (WifiManager) AC.context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.equals("<unknown ssid>")) {
            return "";
        }
        return ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    /**
     * Given the name and password of the local Wi-Fi, finds every online purifier, which joins it;
     * when none joins, the run fails once the timeout ends. A stopped run answers nothing.
     */
    public void startAbleLink(String ssid, String password, int timeoutMillis, final PayloadCallback<List<ACDeviceBind>> callback) {
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)) {
            AC.fail(callback, 3810, "Wi-Fi name and password needed");
            return;
        }
        running = callback;
        final List<ACDeviceBind> found = new ArrayList<>();
        boolean joins = Purifier.joins(ssid, password);
        for (Purifier purifier : Purifier.all()) {
            if (joins && purifier.online) {
                found.add(new ACDeviceBind(purifier.physicalDeviceId, purifier.subDomainId));
            }
        }
        AC.post(() -> {
            if (running != callback) {
                return;
            }
            running = null;
            if (found.isEmpty()) {
                callback.error(new ACException(3811, "no device found before the timeout"));
            } else {
                callback.success(found);
            }
        }, found.isEmpty() ? timeoutMillis : 0);
    }

    public boolean isAbleLink() {
        return running != null;
    }

    public void stopAbleLink() {
        running = null;
    }
}
