package cn.galbetia.laike;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserDevice;
import com.accloud.service.ACUserInfo;

import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * What the jobs' tests share: the SMS a user reads, a user who has signed up, a purifier bound to them.
 */
final class TestSupport {

    private TestSupport() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        assertTrue(view.isEnabled());
        view.performClick();
        idle();
    }

    /** The last verification code the cloud sent to this phone by SMS. */
    static String smsCode(String phone) {
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("ACSms");
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (sms.get(i).msg.contains(phone)) {
                return sms.get(i).msg.substring(sms.get(i).msg.length() - 6);
            }
        }
        throw new AssertionError("no SMS for " + phone);
    }

    /** A user who signed up with this phone and password and is signed in. */
    static void signedUp(String phone, String password) {
        AC.accountMgr().sendVerifyCode(phone, 1, ok());
        idle();
        AC.accountMgr().register("", phone, password, "", smsCode(phone), new Done<ACUserInfo>());
        idle();
    }

    /** The listed purifier, bound to the signed-in user as the pairing does. */
    static ACUserDevice bound(String subDomain, String physicalDeviceId) {
        Done<ACUserDevice> done = new Done<>();
        AC.bindMgr().bindDevice(subDomain, physicalDeviceId, "", done);
        idle();
        return done.result;
    }

    /** A callback that fails the test on error. */
    static VoidCallback ok() {
        return new VoidCallback() {
            @Override
            public void success() {
            }

            @Override
            public void error(ACException e) {
                throw new AssertionError(e.toString());
            }
        };
    }

    /** A callback that fails the test on error and keeps the answer. */
    static class Done<T> extends PayloadCallback<T> {
        T result;

        @Override
        public void success(T result) {
            this.result = result;
        }

        @Override
        public void error(ACException e) {
            throw new AssertionError(e.toString());
        }
    }
}
