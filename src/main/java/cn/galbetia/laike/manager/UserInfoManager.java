/*
 * Process-wide singleton that stores the user's phone number in shared preferences through
 * PreferencesUtils and reads the user id back from another key. Each call takes a Context because
 * PreferencesUtils needs one for every read and write.
 */
package cn.galbetia.laike.manager;

import android.content.Context;

import com.accloud.utils.PreferencesUtils;

public class UserInfoManager {

    private UserInfoManager() {

    }

    /**
     * The instance lives in a nested holder class, so it is created the first time the holder is
     * loaded, on the first call here.
     */
    public static UserInfoManager getInstance() {
        return UserInfoManagerHolder.sUserInfoManager;
    }

    public void savePhone(Context context, String phoneNum) {
        PreferencesUtils.putString(context, "user_phone", phoneNum);
    }

    public String getPhone(Context context) {
        return PreferencesUtils.getString(context, "user_phone");
    }

    /**
     * Device.fromACUserDevice compares each device's owner with this value to decide whether the
     * device is shared.
     */
    public long getUserId(Context context) {
        return PreferencesUtils.getLong(context, "galbetia_private_userId");
    }

    private static class UserInfoManagerHolder {
        private static final UserInfoManager sUserInfoManager = new UserInfoManager();
    }
}
