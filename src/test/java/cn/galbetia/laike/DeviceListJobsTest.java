/*
 * Robolectric tests that drive the main screen's tabs and double-back exit, the device list with
 * its live online status, and the rules of the OverAllListDevice cache and
 * Device.fromACUserDevice. Each screen test first signs up an account with its own phone number
 * and binds and names purifiers in the cloud. It then starts MainActivity and reads rows through
 * their data bindings. Some state outlives a test: ActionUtil's last back press is a static field,
 * and OverAllListDevice is a singleton, so tests reset whichever part they read. Screens are
 * closed after every test.
 */
package cn.galbetia.laike;

import static cn.galbetia.laike.TestSupport.advance;
import static cn.galbetia.laike.TestSupport.bound;
import static cn.galbetia.laike.TestSupport.click;
import static cn.galbetia.laike.TestSupport.follow;
import static cn.galbetia.laike.TestSupport.idle;
import static cn.galbetia.laike.TestSupport.ok;
import static cn.galbetia.laike.TestSupport.open;
import static cn.galbetia.laike.TestSupport.openAwaitingAnswers;
import static cn.galbetia.laike.TestSupport.signedUp;
import static cn.galbetia.laike.TestSupport.start;
import static cn.galbetia.laike.TestSupport.tickOnlineTimer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.galbetia.laike.activity.DeviceControlActivity;
import cn.galbetia.laike.activity.MainActivity;
import cn.galbetia.laike.databinding.BindingHolder;
import cn.galbetia.laike.databinding.ItemviewDeviceListBinding;
import cn.galbetia.laike.devicecontrol.OverAllListDevice;
import cn.galbetia.laike.fragment.DeviceListFragment;
import cn.galbetia.laike.fragment.DiscoverFragment;
import cn.galbetia.laike.fragment.MeFragment;
import cn.galbetia.laike.fragment.ServiceFragment;
import cn.galbetia.laike.model.BreakDownBean;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.model.DeviceProperty;
import cn.galbetia.laike.utils.ActionUtil;

import com.accloud.cloudservice.AC;
import com.accloud.service.ACObject;
import com.accloud.service.ACUserDevice;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Jobs 9 and 10: the main screen's tabs and double-back exit, and the device list with live status; then the rules
 * they rest on (OverAllListDevice's cache, Device.fromACUserDevice).
 */
@RunWith(RobolectricTestRunner.class)
// Instrumented, the app's clock reads (System.currentTimeMillis) follow the looper clock the tests advance.
@Config(instrumentedPackages = "cn.galbetia.laike")
public class DeviceListJobsTest {

    /**
     * Application context, used to resolve strings and to build Intents for screens opened without
     * a parent activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * JUnit runs this after every test, passed or failed, so a screen left open cannot leak into
     * the next test.
     */
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void tabsShowTheirScreensAndBackTwiceWithinTwoSecondsExits() throws Exception {
        signedUp("13900000901", "secret901");
        MainActivity activity = start(MainActivity.class);
        // The device list is the tab shown on start; assertShown requires it to be the only
        // visible fragment and the title to match.
        assertShown(activity, DeviceListFragment.class, R.string.device_list);

        // The three arrays are read by the same index: at i = 0 a click on tab_discover must show
        // DiscoverFragment titled discover. The loop ends on the device list tab, so switching
        // back from another tab is checked too.
        int[] tabs = {R.id.tab_discover, R.id.tab_service, R.id.tab_me, R.id.tab_device_list};
        Class<?>[] screens = {DiscoverFragment.class, ServiceFragment.class, MeFragment.class, DeviceListFragment.class};
        int[] titles = {R.string.discover, R.string.service, R.string.me, R.string.device_list};
        for (int i = 0; i < tabs.length; i++) {
            click(activity.findViewById(tabs[i]));
            assertShown(activity, screens[i], titles[i]);
        }

        // The last press is kept across runs of the app's code in this JVM; a fresh process starts with none.
        Field lastPress = ActionUtil.class.getDeclaredField("timeMillsLastPressBack");
        lastPress.setAccessible(true);
        // With the stored press reset to zero, the next press can only count as a first press.
        lastPress.set(null, 0L);
        // The clock is now at least 5000 ms, so now minus 0 exceeds the two-second window and the
        // press only shows the exit toast.
        advance(Duration.ofSeconds(5));
        activity.onBackPressed();
        assertEquals(app.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Three seconds after the previous press falls outside the window, so this press is
        // another first press: a second toast and no finish.
        advance(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // 1500 ms after the last press is inside the two-second window, so this press finishes the
        // activity.
        advance(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoPurifiersShowNameIconAndStatusAndGoOfflineWhenSilent() throws Exception {
        signedUp("13900000902", "secret902");
        // The stored type picks each row's icon: JST-R506 gives device_506 and JST-R702 gives
        // device_702.
        named(bound("r506", "JSTR506A0001"), "Kitchen", "JST-R506");
        ACUserDevice r702 = named(bound("r702", "JSTR702A0002"), "Office", "JST-R702");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertRow(list, 0, "Kitchen", R.drawable.device_506, true);
        assertRow(list, 1, "Office", R.drawable.device_702, true);
        // With two purifiers, the first load opens no control screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The r702 purifier goes silent: its reports stop, the r506 one keeps reporting every 5 s.
        AC.deviceDataMgr().unSubscribeProperty("r702", r702.getDeviceId(), ok());
        // After 31 s with no r702 report, a single run of the online check marks only that row
        // offline. The r506 row stays online.
        advance(Duration.ofSeconds(31));
        tickOnlineTimer(main);
        assertRow(list, 0, "Kitchen", R.drawable.device_506, true);
        assertRow(list, 1, "Office", R.drawable.device_702, false);

        // Closed before its list arrives, the list's online check stays stopped.
        ActivityController<MainActivity> closed = openAwaitingAnswers(MainActivity.class, new Intent(app, MainActivity.class));
        Fragment fragment = closed.get().getSupportFragmentManager().findFragmentById(R.id.container);
        closed.pause().stop().destroy();
        idle();
        // The fragment keeps its online-check timer in mTimer; null after idle means the late
        // answer did not start it.
        Field timer = DeviceListFragment.class.getDeclaredField("mTimer");
        timer.setAccessible(true);
        assertNull(timer.get(fragment));
    }

    @Test
    public void anOfflinePurifierShowsOfflineFromTheFirstLoadAndItsControlScreenIsMasked() {
        signedUp("13900000906", "secret906");
        // This purifier is offline on the very first load, before any online check has run.
        named(bound("r507", "JSTR507A0004"), "Balcony", "JST-R507");
        MainActivity main = start(MainActivity.class);
        assertRow(main.findViewById(R.id.recyclerView), 0, "Balcony", R.drawable.device_507, false);
        // A single purifier on the first load opens its control screen; follow picks up that
        // started screen.
        DeviceControlActivity control = follow(main, DeviceControlActivity.class);
        // The control screen covers its controls with a mask when the device is offline.
        assertEquals(View.VISIBLE, control.findViewById(R.id.view_mask).getVisibility());
    }

    @Test
    public void noPurifierShowsTheEmptyViewAndALaterRefreshShowsTheRowWithoutOpeningIt() {
        signedUp("13900000903", "secret903");
        // open is used here so the controller is kept; the test then pauses and resumes the screen
        // to trigger a refresh.
        ActivityController<MainActivity> main = open(MainActivity.class, new Intent(app, MainActivity.class));
        RecyclerView list = main.get().findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // The purifier is bound only after the list has loaded empty, so the refresh triggered by
        // pause and resume is what finds it.
        named(bound("r505", "JSTR505A0003"), "Hall", "JST-R505");
        main.pause().resume();
        idle();
        assertEquals(View.GONE, main.get().findViewById(R.id.empty_view).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        assertRow(list, 0, "Hall", R.drawable.device_505, true);
        // Only the first load opens the single purifier's control screen.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void onePurifierOnTheFirstLoadOpensItsControlScreenOnce() {
        signedUp("13900000904", "secret904");
        ACUserDevice r506 = named(bound("r506", "JSTR506A0001"), "Kitchen", "JST-R506");
        MainActivity main = start(MainActivity.class);
        Intent control = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceControlActivity.class.getName(), control.getComponent().getClassName());
        Device device = control.getParcelableExtra("device_data");
        assertEquals(r506.getDeviceId(), device.getDeviceId());
        assertEquals("r506", device.getSubDomainName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void overAllListDeviceKeepsOneEntryPerSubDomainAndId() {
        OverAllListDevice cache = OverAllListDevice.getInstance();
        // The cache is a singleton shared by every test in this JVM, so all three lists are
        // emptied before their contents are checked.
        cache.deviceList.clear();
        cache.mDeviceInfoBeanList.clear();
        cache.mDownBeanList.clear();
        Device a = device(7001, "r506");
        Device b = device(7002, "r702");
        cache.addDeviceToList(new ArrayList<>(Arrays.asList(a, b)));
        // An empty answer keeps the list; a new one replaces it.
        cache.addDeviceToList(new ArrayList<Device>());
        assertEquals(Arrays.asList(a, b), cache.getDeviceList());
        cache.addDeviceToList(new ArrayList<>(Arrays.asList(b)));
        assertEquals(Arrays.asList(b), cache.getDeviceList());
        // Lookup by position returns the same Device instance that was passed in, not a copy.
        assertSame(b, cache.followPositionGetDevice(0));

        // A device is named by sub-domain and id together.
        assertNull(cache.getDevice("r506", 7002));
        cache.setDeviceOnlineStatus("r506", 7002, false);
        assertTrue(b.isOnline());
        cache.setDeviceOnlineStatus("r702", 7002, false);
        assertFalse(b.isOnline());

        // Two updates for (r702, 7002) keep one entry that holds the later value, 1300. (r506,
        // 7002) is a separate key, which gives two entries.
        cache.updataDeviceInfoToList("r702", 7002, property(1200));
        cache.updataDeviceInfoToList("r702", 7002, property(1300));
        cache.updataDeviceInfoToList("r506", 7002, property(900));
        assertEquals(2, cache.mDeviceInfoBeanList.size());
        assertEquals(1300, cache.getDeviceProperty("r702", 7002).todayCleanColdWater);
        assertEquals(900, cache.getDeviceProperty("r506", 7002).todayCleanColdWater);
        assertNull(cache.getDeviceProperty("r702", 7001));

        // The second breakdown for the same key adds no entry. It writes its value into the stored
        // bean, so fault itself now reads "0".
        BreakDownBean fault = new BreakDownBean("r702", 7002, 524288);
        cache.updataBreakDownToList("r702", 7002, fault);
        cache.updataBreakDownToList("r702", 7002, new BreakDownBean("r702", 7002, 0));
        assertEquals(1, cache.mDownBeanList.size());
        assertSame(fault, cache.getBreakDown("r702", 7002));
        assertEquals("0", fault.getDeviceBreakdown());
    }

    @Test
    public void fromACUserDeviceTellsSharedAndOnlineDevices() {
        signedUp("13900000905", "secret905");
        // The signed-in user's id: a device whose second argument differs from it is treated as
        // shared.
        long me = AC.accountMgr().getUserId();
        ACObject profile = new ACObject();
        profile.put("deviceType", "JST-R702");
        profile.put("deviceSnCode", "57200000001");
        // The seventh argument decides online status: 1 is online, 0 and 2 are offline.
        ArrayList<Device> devices = Device.fromACUserDevice(app, Arrays.asList(
                new ACUserDevice(11, me, "Mine", "r702", 5738, "P1", 1, profile),
                new ACUserDevice(12, me + 1000, "Lent", "r506", 5737, "P2", 0, null),
                new ACUserDevice(13, me, "Busy", "r506", 5737, "P3", 2, null)));

        assertFalse(devices.get(0).isShared());
        assertTrue(devices.get(0).isOnline());
        // An online device gets a positive last-response time; an offline one keeps 0.
        assertTrue(devices.get(0).lastRespTime > 0);
        assertEquals(R.drawable.device_702, devices.get(0).getIcon());
        assertEquals("57200000001", devices.get(0).snCode);

        assertTrue(devices.get(1).isShared());
        assertFalse(devices.get(1).isOnline());
        assertEquals(0, devices.get(1).lastRespTime);
        // With a null profile the icon is still device_506, for the r506 sub-domain.
        assertEquals(R.drawable.device_506, devices.get(1).getIcon());

        assertFalse(devices.get(2).isShared());
        assertFalse(devices.get(2).isOnline());
    }

    /** Names the bound purifier and stores its type, as the add flow does. */
    private static ACUserDevice named(ACUserDevice device, String name, String type) {
        ACObject profile = new ACObject();
        profile.put("deviceType", type);
        AC.bindMgr().setDeviceProfile(device.getSubDomain(), device.getDeviceId(), profile, ok());
        AC.bindMgr().changeName(device.getSubDomain(), device.getDeviceId(), name, ok());
        idle();
        return device;
    }

    /**
     * Counts the fragments that are added and not hidden; each must be of the expected class and
     * there must be exactly one. It then compares the activity title text.
     */
    private static void assertShown(MainActivity activity, Class<?> screen, int title) {
        int shown = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                shown++;
                assertEquals(screen, f.getClass());
            }
        }
        assertEquals(1, shown);
        assertEquals(activity.getString(title), activity.title.getText().toString());
    }

    /**
     * Reads the row's binding from its view holder, so the row must already be laid out at that
     * adapter position. The icon is matched by the resource id it was created from.
     */
    private static void assertRow(RecyclerView list, int position, String name, int icon, boolean online) {
        ItemviewDeviceListBinding row = (ItemviewDeviceListBinding)
                ((BindingHolder) list.findViewHolderForAdapterPosition(position)).binding;
        assertEquals(name, row.deviceName.getText().toString());
        assertEquals(icon, shadowOf(row.deviceIcon.getDrawable()).getCreatedFromResId());
        ViewGroup root = (ViewGroup) row.getRoot();
        // binding_3 is the "offline" text, binding_4 the online icon.
        assertEquals(online ? View.GONE : View.VISIBLE, root.getChildAt(2).getVisibility());
        assertEquals(online ? View.VISIBLE : View.GONE, root.getChildAt(3).getVisibility());
    }

    /**
     * Builds a cache entry that starts online, so a status change can be seen.
     */
    private static Device device(long id, String subDomain) {
        Device device = new Device();
        device.setDeviceId(id);
        device.setSubDomainName(subDomain);
        device.setOnline(true);
        return device;
    }

    /**
     * Gson fills only todayCleanColdWater; every other field keeps its default.
     */
    private static DeviceProperty property(int todayCleanColdWater) {
        return new Gson().fromJson("{\"todayCleanColdWater\":" + todayCleanColdWater + "}", DeviceProperty.class);
    }
}
