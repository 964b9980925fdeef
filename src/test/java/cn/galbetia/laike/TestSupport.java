package cn.galbetia.laike;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserDevice;
import com.accloud.service.ACUserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

import cn.galbetia.laike.activity.MainActivity;
import cn.galbetia.laike.fragment.DeviceListFragment;

/**
 * What the jobs' tests share: screens started as the app starts them, the SMS a user reads, a user who has signed up,
 * a purifier bound to them.
 */
final class TestSupport {

    /** The screens started in this test, for closeScreens. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private TestSupport() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the looper clock on, running what falls due. */
    static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static void click(View view) {
        assertTrue(view.isEnabled());
        view.performClick();
        idle();
    }

    /** Starts the screen from the Intent that opens it, as the system would; closeScreens ends it. */
    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        idle();
        return controller;
    }

    /** Starts the screen as open does, with the cloud's answers to what it asked still on their way. */
    static <T extends Activity> ActivityController<T> openAwaitingAnswers(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume();
    }

    /** Answers the system's permission dialog the screen opened last, as the user would: allowing or denying all. */
    static void answerPermissions(Activity activity, boolean allow) {
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        String[] permissions = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Arrays.asList(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE), Arrays.asList(permissions));
        int[] results = new int[permissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
    }

    /** Starts the screen with a plain Intent, as a launcher or a screen with no extras to put does. */
    static <T extends Activity> T start(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).get();
    }

    /** Follows the screen the activity started last into a running instance. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", next);
        return open(screen, next).get();
    }

    /**
     * Destroys the screens the test started, last first: until then they stay on the app-wide EventBus and the device
     * list's Timer keeps running. Each test class calls it in its @After.
     */
    static void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) {
                started.get(i).pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** The signed-in user's main screen, switched to the given tab. */
    static MainActivity mainOnTab(int tabId) {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(tabId));
        return main;
    }

    /** The device list's 10 s online check, run as its Timer would run it. */
    static void tickOnlineTimer(MainActivity activity) throws Exception {
        DeviceListFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceListFragment) {
                fragment = (DeviceListFragment) f;
            }
        }
        Field task = DeviceListFragment.class.getDeclaredField("mTimerTask");
        task.setAccessible(true);
        ((TimerTask) task.get(fragment)).run();
        idle();
    }

    /** The shown list row that holds the text. */
    static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The purifiers the cloud lists for the signed-in user. */
    static List<ACUserDevice> cloudDevices() {
        Done<List<ACUserDevice>> done = new Done<>();
        AC.bindMgr().listDevices(done);
        idle();
        return done.result;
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
