/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.cloudservice;

import android.os.SystemClock;
import android.util.Log;

import com.accloud.service.ACUserInfo;
import com.accloud.utils.PreferencesUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The sign-in service: accounts by phone number, SMS verify codes (logged with tag "ACSms" as
 * "verify code for PHONE: CODE", the SMS the user would read) and the signed-in user, whose id is
 * kept with PreferencesUtils under "galbetia_private_userId". A phone number is 11 digits starting
 * with 1; any other text is refused with 3503.
 */
public class ACAccountMgr {

    private static final String USER_ID_KEY = "galbetia_private_userId";

    static class User {
        long id;
        String phone;
        String password;
    }

    /**
     * Accounts by phone number.
     */
    static final Map<String, User> users = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Map<String, Long> codeSentAt = new HashMap<>();
    private static final Random random = new Random();
    private static long lastUserId;

    ACAccountMgr() {
    }

    /**
     * The signed-in user's id, 0 when nobody is signed in.
     */
    static long signedIn() {
        long id = PreferencesUtils.getLong(AC.context, USER_ID_KEY);
        return phoneOf(id) == null ? 0 : id;
    }

    static String phoneOf(long userId) {
        for (User user : users.values()) {
            if (user.id == userId) {
                return user.phone;
            }
        }
        return null;
    }

    public long getUserId() {
        return PreferencesUtils.getLong(AC.context, USER_ID_KEY);
    }

    public void logout() {
        PreferencesUtils.remove(AC.context, USER_ID_KEY);
    }

    /**
     * Makes a new 6-digit code for the phone; a phone may ask again only 60 s after its last code.
     */
    public void sendVerifyCode(String phone, int template, VoidCallback callback) {
        Long sentAt = codeSentAt.get(phone);
        long now = SystemClock.elapsedRealtime();
        if (invalid(phone)) {
            AC.fail(callback, 3503, "account invalid");
            return;
        }
        if (sentAt != null && now - sentAt < 60000) {
            AC.fail(callback, 3004, "verify code sent too often");
            return;
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeSentAt.put(phone, now);
        Log.i("ACSms", "verify code for " + phone + ": " + code);
        AC.ok(callback);
    }

    public void checkExist(String phone, PayloadCallback<Boolean> callback) {
        if (invalid(phone)) {
            AC.fail(callback, 3503, "account invalid");
        } else {
            AC.ok(callback, users.containsKey(phone));
        }
    }

    /**
     * Opens an account for a new phone with the last code sent to it, and signs it in.
     */
    public void register(String email, String phone, String password, String name, String verifyCode,
                         PayloadCallback<ACUserInfo> callback) {
        if (invalid(phone)) {
            AC.fail(callback, 3503, "account invalid");
        } else if (!codeMatches(phone, verifyCode)) {
            AC.fail(callback, 3505, "wrong verify code");
        } else if (users.containsKey(phone)) {
            AC.fail(callback, 3502, "account already exists");
        } else {
            User user = new User();
            user.id = ++lastUserId;
            user.phone = phone;
            user.password = password;
            users.put(phone, user);
            signIn(user, callback);
        }
    }

    public void login(String phone, String password, PayloadCallback<ACUserInfo> callback) {
        User user = users.get(phone);
        if (invalid(phone)) {
            AC.fail(callback, 3503, "account invalid");
        } else if (user == null) {
            AC.fail(callback, 3501, "account not registered");
        } else if (!user.password.equals(password)) {
            AC.fail(callback, 3504, "wrong password");
        } else {
            signIn(user, callback);
        }
    }

    public void loginWithVerifyCode(String phone, String verifyCode, PayloadCallback<ACUserInfo> callback) {
        User user = users.get(phone);
        if (invalid(phone)) {
            AC.fail(callback, 3503, "account invalid");
        } else if (user == null) {
            AC.fail(callback, 3501, "account not registered");
        } else if (!codeMatches(phone, verifyCode)) {
            AC.fail(callback, 3505, "wrong verify code");
        } else {
            signIn(user, callback);
        }
    }

    public void resetPassword(String phone, String password, String verifyCode, PayloadCallback<ACUserInfo> callback) {
        User user = users.get(phone);
        if (user == null) {
            AC.fail(callback, 3501, "account not registered");
        } else if (!codeMatches(phone, verifyCode)) {
            AC.fail(callback, 3505, "wrong verify code");
        } else {
            user.password = password;
            AC.ok(callback, new ACUserInfo(phone));
        }
    }

    public void changePassword(String oldPassword, String newPassword, VoidCallback callback) {
        User user = users.get(phoneOf(signedIn()));
        if (user == null) {
            AC.fail(callback, 3514, "not signed in");
        } else if (!user.password.equals(oldPassword)) {
            AC.fail(callback, 3504, "wrong password");
        } else {
            user.password = newPassword;
            AC.ok(callback);
        }
    }

    private static boolean invalid(String phone) {
        return !phone.matches("1\\d{10}");
    }

    private static boolean codeMatches(String phone, String verifyCode) {
        String code = codes.get(phone);
        return code != null && code.equals(verifyCode);
    }

    private static void signIn(User user, PayloadCallback<ACUserInfo> callback) {
        PreferencesUtils.putLong(AC.context, USER_ID_KEY, user.id);
        AC.ok(callback, new ACUserInfo(user.phone));
    }
}
