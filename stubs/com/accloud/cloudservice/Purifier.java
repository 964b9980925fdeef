/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.cloudservice;

import com.accloud.service.ACDeviceDataMgr;
import com.accloud.service.ACDeviceMsg;
import com.accloud.service.ACDeviceTask;
import com.accloud.service.ACObject;
import com.accloud.service.ACUserDevice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

/**
 * A purifier on the local network, as listed in purifiers.json, with what the cloud keeps of it
 * once bound: its device id (0 while unbound), name, owner, the users it is shared with, profile,
 * timer tasks and the daily values of its property reports.
 */
final class Purifier {

    private static final int[] LOCK_TEMPERATURES = {45, 55, 65, 75, 85, 98};
    static List<Purifier> all;
    /**
     * The local Wi-Fi named in purifiers.json, which the purifiers join.
     */
    private static String wifiSsid;
    private static String wifiPassword;
    private static long lastDeviceId;

    final String physicalDeviceId;
    /**
     * An offline purifier sends no property reports, answers no command and is not found by pairing.
     */
    final boolean online;
    final String subDomain;
    final long subDomainId;
    final String version;
    final long fault;
    final JSONObject property;
    /**
     * Day "yyyy-MM-dd" to {raw-water TDS, clean-water TDS, ml of clean water}, from the last report of that day.
     */
    private final TreeMap<String, int[]> days = new TreeMap<>();

    long deviceId;
    long owner;
    String name;
    ACObject profile;
    final List<Long> shared = new ArrayList<>();
    final List<ACDeviceTask> tasks = new ArrayList<>();

    private Purifier(JSONObject entry) throws JSONException {
        physicalDeviceId = entry.getString("physicalDeviceId");
        online = entry.getBoolean("online");
        subDomain = entry.getString("subDomain");
        subDomainId = entry.getLong("subDomainId");
        version = entry.getString("version");
        fault = entry.getLong("fault");
        property = entry.getJSONObject("property");
    }

    static synchronized List<Purifier> all() {
        if (all == null) {
            all = new ArrayList<>();
            try (InputStream in = Purifier.class.getResourceAsStream("purifiers.json")) {
                JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                wifiSsid = data.getJSONObject("wifi").getString("ssid");
                wifiPassword = data.getJSONObject("wifi").getString("password");
                JSONArray entries = data.getJSONArray("purifiers");
                for (int i = 0; i < entries.length(); i++) {
                    all.add(new Purifier(entries.getJSONObject(i)));
                }
            } catch (Exception e) {
                throw new IllegalStateException("purifiers.json unreadable", e);
            }
        }
        return all;
    }

    /**
     * Whether the purifiers join a Wi-Fi of this name and password: only the local one.
     */
    static boolean joins(String ssid, String password) {
        all();
        return wifiSsid.equals(ssid) && wifiPassword.equals(password);
    }

    static Purifier find(String subDomain, String physicalDeviceId) {
        for (Purifier purifier : all()) {
            if (purifier.subDomain.equals(subDomain) && purifier.physicalDeviceId.equals(physicalDeviceId)) {
                return purifier;
            }
        }
        return null;
    }

    /**
     * The bound device with this id (and sub-domain, unless null: the timer manager knows only the
     * id) that the signed-in user owns or has been shared, else null.
     */
    static Purifier usable(String subDomain, long deviceId) {
        long userId = ACAccountMgr.signedIn();
        for (Purifier purifier : all()) {
            if (purifier.deviceId == deviceId && (subDomain == null || purifier.subDomain.equals(subDomain))
                    && purifier.usableBy(userId)) {
                return purifier;
            }
        }
        return null;
    }

    boolean usableBy(long userId) {
        return deviceId != 0 && userId != 0 && (owner == userId || shared.contains(userId));
    }

    void bind(long userId, String name) {
        deviceId = ++lastDeviceId;
        owner = userId;
        this.name = name;
    }

    void unbind() {
        deviceId = 0;
        owner = 0;
        name = null;
        profile = null;
        shared.clear();
        tasks.clear();
    }

    ACUserDevice toUserDevice() {
        return new ACUserDevice(deviceId, owner, name, subDomain, subDomainId, physicalDeviceId, online ? 1 : 0, profile);
    }

    /**
     * Carries out a command: 81 sets the single-water amount (two big-endian bytes), 82 the
     * continuous-water switch (second byte), 83 sets (second byte 1) or clears the lock bit of the
     * temperature in the first byte (45 bit 0 ... 98 bit 5); 102 (0x66) is only acknowledged.
     * Returns false for a command the purifier does not know.
     */
    boolean apply(ACDeviceMsg msg) {
        byte[] content = msg.getContent();
        try {
            switch (msg.getCode()) {
                case 81:
                    property.put("measureFetchWaterValue", (content[0] & 0xff) << 8 | (content[1] & 0xff));
                    return true;
                case 82:
                    property.put("measureWaterForever", content[1]);
                    return true;
                case 83:
                    for (int bit = 0; bit < LOCK_TEMPERATURES.length; bit++) {
                        if (LOCK_TEMPERATURES[bit] == (content[0] & 0xff)) {
                            int lock = property.optInt("temperatureLock");
                            property.put("temperatureLock", content[1] == 1 ? lock | 1 << bit : lock & ~(1 << bit));
                            return true;
                        }
                    }
                    return false;
                case 102: // 0x66, the bind and unbind notice
                    return true;
                default:
                    return false;
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The purifier reports its property: today's values are recorded, and the report reaches the
     * property receivers (and, with a fault, the warning receivers) if this device is subscribed.
     * An offline purifier reports nothing.
     */
    void report() {
        if (!online) {
            return;
        }
        final String json = property.toString();
        final long id = deviceId;
        days.put(today(), new int[]{property.optInt("rawWaterValue"), property.optInt("cleanWaterValue"),
                property.optInt("todayCleanColdWater") + property.optInt("todayCleanHotWater")});
        if (DeviceDataMgr.propertySubscribed.contains(subDomain + "/" + id)) {
            AC.post(() -> {
                for (ACDeviceDataMgr.PropertyReceiver receiver : new ArrayList<>(DeviceDataMgr.propertyReceivers)) {
                    receiver.onPropertyReceive(subDomain, id, json);
                }
            }, 0);
        }
        if (fault != 0 && DeviceDataMgr.warningSubscribed.contains(subDomain + "/" + id)) {
            AC.post(() -> {
                for (ACDeviceDataMgr.WarningReceiver receiver : new ArrayList<>(DeviceDataMgr.warningReceivers)) {
                    receiver.onWarningReceive(subDomain, id, warning());
                }
            }, 0);
        }
    }

    String warning() {
        return "{\"deviceBreakdown\":" + fault + "}";
    }

    /**
     * The last 30 recorded days, oldest first, as {"TdsBean":[...]} or {"mCleanWaterBeanList":[...]}
     * of {"date":"yyyy-MM-dd","rawTds":n,"cleanTds":n} or {"date":"yyyy-MM-dd","water":litres}.
     */
    String history(boolean tds) {
        StringBuilder json = new StringBuilder(tds ? "{\"TdsBean\":[" : "{\"mCleanWaterBeanList\":[");
        int skip = days.size() - 30;
        for (Map.Entry<String, int[]> day : days.entrySet()) {
            if (skip-- > 0) {
                continue;
            }
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append("{\"date\":\"").append(day.getKey())
                    .append(tds ? "\",\"rawTds\":" + day.getValue()[0] + ",\"cleanTds\":" + day.getValue()[1]
                    : "\",\"water\":" + day.getValue()[2] / 1000f).append('}');
        }
        return json.append("]}").toString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }
}
