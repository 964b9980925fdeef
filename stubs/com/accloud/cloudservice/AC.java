/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves: a plain in-memory cloud
 * with its sign-in service (ACAccountMgr), the purifiers on the local network (Purifier, listed in
 * purifiers.json beside this file), their binding and sharing (ACBindMgr), data (DeviceDataMgr),
 * timers (ACDeviceTimerMgr) and the app's own cloud service (sendToService). Its state lives as
 * long as the process and starts anew with init. Every callback arrives on the main thread, as from the real SDK.
 */
package com.accloud.cloudservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.accloud.service.ACDeviceDataMgr;
import com.accloud.service.ACException;
import com.accloud.service.ACMsg;

import java.util.ArrayList;
import java.util.List;

public class AC {

    public static int DEVICE_ACTIVATOR_DEFAULT_TIMEOUT = 60000;

    static Context context;

    private static final ACAccountMgr accountMgr = new ACAccountMgr();
    private static final ACBindMgr bindMgr = new ACBindMgr();
    private static final ACDeviceMgr deviceMgr = new ACDeviceMgr();
    private static final ACDeviceActivator deviceActivator = new ACDeviceActivator();
    private static final DeviceDataMgr deviceDataMgr = new DeviceDataMgr();
    private static final ACFileMgr fileMgr = new ACFileMgr();

    /**
     * Feedback messages sent to the app's service, in the order they came.
     */
    static final List<String> feedback = new ArrayList<>();

    /**
     * Keeps the application context, where signing in stores the user id and where the Wi-Fi
     * name is read. The domain names the app's cloud space; the stand-in has only this one.
     */
    public static void init(Context context, String majorDomain, long majorDomainId) {
        AC.context = context.getApplicationContext();
        // The in-memory cloud lives as long as the app's process: a new process finds it anew.
        ACAccountMgr.users.clear();
        ACAccountMgr.codes.clear();
        ACAccountMgr.codeSentAt.clear();
        Purifier.all = null;
        DeviceDataMgr.propertySubscribed.clear();
        DeviceDataMgr.warningSubscribed.clear();
        DeviceDataMgr.propertyReceivers.clear();
        DeviceDataMgr.warningReceivers.clear();
        deviceDataMgr.fastReports.clear();
        feedback.clear();
    }

    public static ACAccountMgr accountMgr() {
        return accountMgr;
    }

    public static ACBindMgr bindMgr() {
        return bindMgr;
    }

    public static ACDeviceMgr deviceMgr() {
        return deviceMgr;
    }

    public static ACDeviceActivator deviceActivator() {
        return deviceActivator;
    }

    /**
     * The type picks a way of linking; the stand-in has one.
     */
    public static ACDeviceActivator deviceActivator(int type) {
        return deviceActivator;
    }

    public static ACDeviceDataMgr deviceDataMgr() {
        return deviceDataMgr;
    }

    public static ACDeviceTimerMgr deviceTimerMgr(long deviceId) {
        return new ACDeviceTimerMgr(deviceId);
    }

    public static ACFileMgr fileMgr() {
        return fileMgr;
    }

    public static void sendToService(String serviceName, int serviceVersion, ACMsg request, PayloadCallback<ACMsg> callback) {
        sendToService("", serviceName, serviceVersion, request, callback);
    }

    /**
     * The app's own service "bewinch" answers "30DayTDSGet" and "30DayWaterCleanGet" for the
     * device named by "subDomain" and "deviceId" with its last 30 recorded days, as JSON under
     * "json": {"TdsBean":[{"date":"yyyy-MM-dd","rawTds":n,"cleanTds":n}, ...]} or
     * {"mCleanWaterBeanList":[{"date":"yyyy-MM-dd","water":litres of clean water that day}, ...]}.
     * It keeps the "content" of a "feedback" message. Any other service or name fails.
     */
    public static void sendToService(String subDomain, String serviceName, int serviceVersion, ACMsg request, PayloadCallback<ACMsg> callback) {
        String name = request.getName();
        if (!"bewinch".equals(serviceName)) {
            fail(callback, 3920, "service not found: " + serviceName);
        } else if ("feedback".equals(name)) {
            feedback.add(request.getString("content"));
            ok(callback, new ACMsg());
        } else if ("30DayTDSGet".equals(name) || "30DayWaterCleanGet".equals(name)) {
            Purifier purifier = Purifier.usable(request.getString("subDomain"), (Long) request.get("deviceId"));
            if (purifier == null) {
                fail(callback, 3807, "device not found");
            } else {
                ACMsg answer = new ACMsg();
                answer.put("json", purifier.history("30DayTDSGet".equals(name)));
                ok(callback, answer);
            }
        } else {
            fail(callback, 3920, "no such request: " + name);
        }
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    static <T> void ok(final PayloadCallback<T> callback, final T result) {
        post(() -> callback.success(result), 0);
    }

    static void ok(final VoidCallback callback) {
        post(callback::success, 0);
    }

    static void fail(final BaseCallback callback, int errorCode, String message) {
        final ACException e = new ACException(errorCode, message);
        post(() -> callback.error(e), 0);
    }
}
