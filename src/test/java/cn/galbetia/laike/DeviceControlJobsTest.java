/*
 * Robolectric tests of the purifier control screen, opened by tapping a row on the device list.
 * They also cover the screens it leads to. deviceList signs up a user, binds purifiers and opens
 * MainActivity. tapRow lays out the list and follows the control screen the tapped row starts.
 * Commands are checked by reading the property back from the cloud through cloud, which waits on a
 * TestSupport.Done callback. Views are checked through the resource ids behind their drawables
 * (bg, image), their text colour, or texts, which flattens every text under a view.
 */
package cn.galbetia.laike;

import static cn.galbetia.laike.TestSupport.advance;
import static cn.galbetia.laike.TestSupport.bound;
import static cn.galbetia.laike.TestSupport.click;
import static cn.galbetia.laike.TestSupport.follow;
import static cn.galbetia.laike.TestSupport.idle;
import static cn.galbetia.laike.TestSupport.ok;
import static cn.galbetia.laike.TestSupport.open;
import static cn.galbetia.laike.TestSupport.signedUp;
import static cn.galbetia.laike.TestSupport.text;
import static cn.galbetia.laike.TestSupport.tickOnlineTimer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.accloud.cloudservice.AC;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.galbetia.laike.activity.BarActivity;
import cn.galbetia.laike.activity.ChangeFilterActivity;
import cn.galbetia.laike.activity.CurveActivity;
import cn.galbetia.laike.activity.DeviceControlActivity;
import cn.galbetia.laike.activity.FilterDetailActiviy;
import cn.galbetia.laike.activity.MainActivity;
import cn.galbetia.laike.activity.WebviewActivity;
import cn.galbetia.laike.model.DeviceInfoBean;
import cn.galbetia.laike.model.DeviceProperty;

/**
 * Jobs 13-21: the control screen of a purifier opened from the device list, its commands to the purifier, and the
 * history, filter, shop and change-filter screens it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlJobsTest {

    @After
    public void closeScreens() {
        // Runs the shared teardown after every test, so screens opened here do not carry into the
        // next test.
        TestSupport.closeScreens();
    }

    @Test
    // Instrumented, the app's clock reads (System.currentTimeMillis) follow the looper clock the test advances.
    @Config(instrumentedPackages = "cn.galbetia.laike")
    public void controlScreenShowsTdsWaterFiltersFaultAndOfflineMask() throws Exception {
        // Row 0 becomes the r702 and row 1 the r505, as the later taps and the unsubscribe of
        // "r505" rely on.
        ActivityController<MainActivity> list = deviceList("13900001301", "r702", "JSTR702A0002", "r505", "JSTR505A0003");
        MainActivity main = list.get();
        DeviceControlActivity c = tapRow(main, 1, DeviceControlActivity.class);
        // Each TDS reading is checked as three digit drawables, from the most significant digit
        // down.
        assertEquals(R.drawable.three, bg(c, R.id.iv_raw_one));
        assertEquals(R.drawable.one, bg(c, R.id.iv_raw_two));
        assertEquals(R.drawable.zero, bg(c, R.id.iv_raw_three));
        assertEquals(R.drawable.touming_0, bg(c, R.id.iv_clean_one));
        assertEquals(R.drawable.one, bg(c, R.id.iv_clean_two));
        assertEquals(R.drawable.five, bg(c, R.id.iv_clean_three));
        assertEquals("水质:差", text(c, R.id.raw_water_quality));
        assertEquals("水质:优", text(c, R.id.clean_water_quality));
        // Two levels above the history link is the container of the day's water totals, and texts
        // joins its labels with "|".
        String water = texts(c.findViewById(R.id.tv_look_history).getParent().getParent());
        assertTrue(water, water.contains("1.0L|今日净水|0.2L|今日热水|0.8L|今日冷水|"));
        assertEquals("0%", text(c, R.id.tv_filter_one_free_percentage));
        assertEquals("30%", text(c, R.id.tv_filter_two_free_percentage));
        assertEquals("20%", text(c, R.id.tv_filter_three_free_percentage));
        // Filter one at 0% shows the deadline tip, while filter two at 30% shows no tip at all.
        assertEquals(R.drawable.deadline, image(c, R.id.iv_filter_one_tip));
        assertEquals(View.GONE, c.findViewById(R.id.iv_filter_two_tip).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.risk_tips).getVisibility());
        assertEquals("净水排放（取水间隔超过24小时）", text(c, R.id.risk_tips));
        assertEquals(View.GONE, c.findViewById(R.id.view_mask).getVisibility());

        // A report of worn filters brings their tips back.
        EventBus.getDefault().post(new DeviceInfoBean(c.device.subDomainName, c.device.deviceId, new Gson().fromJson(
                "{\"firstFilterLifeTIme\":0,\"secondFilterLifeTime\":6,\"thridFilterLifeTIme\":0}", DeviceProperty.class)));
        idle();
        // A remaining life of 6 gives the near-deadline tip, and 0 gives the deadline tip.
        assertEquals(R.drawable.will_deadline, image(c, R.id.iv_filter_two_tip));
        assertEquals(View.VISIBLE, c.findViewById(R.id.iv_filter_two_tip).getVisibility());
        assertEquals(R.drawable.deadline, image(c, R.id.iv_filter_three_tip));
        assertEquals(View.VISIBLE, c.findViewById(R.id.iv_filter_three_tip).getVisibility());

        // The purifier goes silent while its control screen covers the list: the list's own check, 30 s on, marks it
        // offline.
        list.pause().stop();
        // Unsubscribing from the r505's properties stops its reports, so only the timer can change
        // its state.
        AC.deviceDataMgr().unSubscribeProperty("r505", c.device.deviceId, ok());
        // 31 seconds passes the list's 30-second window by one second before the check is run by
        // hand.
        advance(Duration.ofSeconds(31));
        tickOnlineTimer(main);
        assertEquals(View.VISIBLE, c.findViewById(R.id.view_mask).getVisibility());
        assertEquals("设备离线,请及时查找原因", text(c, R.id.risk_tips));

        // Back on the list, the purifier reports again, and the list's next check marks it online: its fault shows in
        // place of the offline message.
        list.start().resume();
        // idle lets the resumed list handle its pending work, so the purifier's report arrives
        // before the next check.
        idle();
        tickOnlineTimer(main);
        assertEquals(View.GONE, c.findViewById(R.id.view_mask).getVisibility());
        assertEquals("净水排放（取水间隔超过24小时）", text(c, R.id.risk_tips));
        DeviceControlActivity r702 = tapRow(main, 0, DeviceControlActivity.class);
        // The r702's filter one at 9% earns the near-deadline tip, and with no fault its risk
        // banner stays hidden.
        assertEquals("9%", text(r702, R.id.tv_filter_one_free_percentage));
        assertEquals(R.drawable.will_deadline, image(r702, R.id.iv_filter_one_tip));
        assertEquals(View.GONE, r702.findViewById(R.id.risk_tips).getVisibility());
    }

    @Test
    public void temperatureLockFollowsTheCloudAndKeepsOneTemperatureOpen() throws Exception {
        DeviceControlActivity c = control("13900001401", "r506", "JSTR506A0001");
        click(c.findViewById(R.id.iv_four));
        // Each temperature is one bit of temperatureLock, and locking 45 sets the lowest bit,
        // giving 1.
        assertEquals(1, cloud(c, "temperatureLock"));
        assertEquals(R.drawable.choose_45du, bg(c, R.id.iv_four));
        assertEquals(c.getColor(R.color.color_bbbbbb), color(c, R.id.tv_four));

        for (int id : new int[]{R.id.iv_five, R.id.iv_six, R.id.iv_seven, R.id.iv_eight}) {
            click(c.findViewById(id));
        }
        // Locking 55, 65, 75 and 85 as well sets the next four bits: 1 + 2 + 4 + 8 + 16 = 31.
        assertEquals(31, cloud(c, "temperatureLock"));
        assertEquals(R.drawable.unchoose_98du, bg(c, R.id.iv_nine));
        // Locking 98 too would set all six bits (63), so the tap is refused and the cloud value
        // stays 31.
        click(c.findViewById(R.id.iv_nine));
        assertEquals("您不能锁定全部温度", ShadowToast.getTextOfLatestToast());
        assertEquals(31, cloud(c, "temperatureLock"));

        // Unlocking is allowed even with a single temperature open.
        click(c.findViewById(R.id.iv_four));
        // Unlocking 45 clears bit 0 only, so 31 becomes 30.
        assertEquals(30, cloud(c, "temperatureLock"));
        assertEquals(R.drawable.unchoose_45du, bg(c, R.id.iv_four));
        // The label colour of an unlocked temperature differs from the locked colour checked
        // earlier.
        assertEquals(c.getColor(R.color.color_28b1ff), color(c, R.id.tv_four));
    }

    @Test
    public void singleWaterByPresetAndBySeekBar() throws Exception {
        DeviceControlActivity c = control("13900001501", "r505", "JSTR505A0003");
        click(c.findViewById(R.id.iv_water_150));
        assertEquals(150, cloud(c, "measureFetchWaterValue"));
        assertEquals("设置单次出水量为150ml,取水还需通过设备开关", text(c, R.id.chushui_account));
        assertEquals(R.drawable.choose_150ml, bg(c, R.id.iv_water_150));
        assertEquals(R.drawable.unchoose_100ml, bg(c, R.id.iv_water_100));

        ViewGroup indicated = (ViewGroup) c.findViewById(R.id.mSeekBarIndicated);
        // In the indicated seek bar, child 0 is the value label and child 1 is the SeekBar itself.
        SeekBar bar = (SeekBar) indicated.getChildAt(1);
        bar.setProgress(350);
        // setProgress alone does not end a drag, so the stop-tracking callback is invoked by hand,
        // as a finished drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
        // A progress of 350 is sent as 400 ml, so the value sent is not the raw progress.
        assertEquals(400, cloud(c, "measureFetchWaterValue"));
        assertEquals("设置单次出水量为400ml,取水还需通过设备开关", text(c, R.id.chushui_account));
        assertEquals("400ml", ((TextView) indicated.getChildAt(0)).getText().toString());
        // Choosing by the seek bar clears the preset that was chosen before.
        assertEquals(R.drawable.unchoose_150ml, bg(c, R.id.iv_water_150));
    }

    @Test
    public void continuousWaterSwitchesOnAndOff() throws Exception {
        DeviceControlActivity c = control("13900001601", "r506", "JSTR506A0001");
        click(c.findViewById(R.id.sw_switch));
        assertEquals(1, cloud(c, "measureWaterForever"));
        // The switch now shows on, so the next tap turns it off.
        click(c.findViewById(R.id.sw_switch));
        assertEquals(0, cloud(c, "measureWaterForever"));
    }

    @Test
    public void tdsHistoryListsTodaysValues() throws Exception {
        DeviceControlActivity c = control("13900001701", "r506", "JSTR506A0001");
        // The history holds only today's readings, so it has exactly one row.
        CurveActivity curve = tap(c, R.id.ll_raw_item, CurveActivity.class);
        ViewGroup rows = (ViewGroup) curve.findViewById(R.id.history_list);
        assertEquals("30天水质TDS", curve.title.getText().toString());
        assertEquals(1, rows.getChildCount());
        // One row: a yyyy-MM-dd date, then the raw and clean TDS values.
        assertTrue(texts(rows), texts(rows).matches("\\d{4}-\\d\\d-\\d\\d +原水TDS:186 +净水TDS:12\\|"));
    }

    @Test
    public void waterUseHistoryListsTodaysCleanWater() throws Exception {
        DeviceControlActivity c = control("13900001801", "r505", "JSTR505A0003");
        BarActivity bar = tap(c, R.id.tv_look_history, BarActivity.class);
        ViewGroup rows = (ViewGroup) bar.findViewById(R.id.history_list);
        assertEquals("30天净水用量", bar.title.getText().toString());
        assertEquals(1, rows.getChildCount());
        // One row: a yyyy-MM-dd date, then today's clean-water volume.
        assertTrue(texts(rows), texts(rows).matches("\\d{4}-\\d\\d-\\d\\d +净水:1.0L\\|"));
    }

    @Test
    public void filterDetailShowsEachFiltersValues() throws Exception {
        DeviceControlActivity c = control("13900001901", "r506", "JSTR506A0001");
        int[] rows = {R.id.ll_filter_one, R.id.ll_filter_two, R.id.ll_filter_three};
        String[][] shown = {{"一级滤芯", "聚丙烯活性炭复合滤芯", "剩余80%", "大约可净化1600L水"},
                {"二级滤芯", "反渗透膜滤芯", "剩余65%", "大约可净化2600L水"},
                {"三级滤芯", "活性炭棒滤芯", "剩余40%", "大约可净化3200L水"}};
        // Each pass taps from the same control screen, and follow takes the detail screen that
        // this tap started.
        for (int i = 0; i < rows.length; i++) {
            FilterDetailActiviy filter = tap(c, rows[i], FilterDetailActiviy.class);
            assertEquals(shown[i][0], filter.title.getText().toString());
            assertEquals(shown[i][1], text(filter, R.id.filter_name));
            assertEquals(shown[i][2], text(filter, R.id.filter_free));
            assertEquals(shown[i][3], text(filter, R.id.filter_free_water));
        }
    }

    @Test
    public void buyFilterOpensTheShopPage() throws Exception {
        // Goes from the control screen to filter two's detail, then to the shop page opened from
        // its buy button.
        FilterDetailActiviy filter = tap(control("13900002011", "r506", "JSTR506A0001"), R.id.ll_filter_two, FilterDetailActiviy.class);
        WebviewActivity shop = tap(filter, R.id.buy_filter, WebviewActivity.class);
        assertEquals("购买滤芯官网", shop.title.getText().toString());
        WebView web = (WebView) ((ViewGroup) shop.findViewById(R.id.framlayout)).getChildAt(0);
        // The web view is the first child of the frame layout, and its last loaded URL must be the
        // shop page.
        assertEquals("http://shop.example/microshop/filterelementlist/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void changeFilterPageOpensFromFilterDetail() throws Exception {
        FilterDetailActiviy filter = tap(control("13900002101", "r506", "JSTR506A0001"), R.id.ll_filter_one, FilterDetailActiviy.class);
        // The title bar's right-hand button leads to the change-filter page.
        assertEquals("更换滤芯", filter.right.getText().toString());
        click(filter.right);
        ChangeFilterActivity change = follow(filter, ChangeFilterActivity.class);
        assertEquals("更换滤芯", change.title.getText().toString());
        assertTrue(texts(change.findViewById(android.R.id.content)).contains("逆时针旋转取下旧滤芯"));
    }

    /** A user with these purifiers bound (sub-domain, physical id pairs) on the device list, loaded. */
    private static ActivityController<MainActivity> deviceList(String phone, String... purifiers) {
        signedUp(phone, "secret123");
        // Arguments are read as sub-domain and physical id pairs, so their count must be even.
        for (int i = 0; i < purifiers.length; i += 2) {
            bound(purifiers[i], purifiers[i + 1]);
        }
        // The controller is returned, not the activity, so a test can pause, stop and resume the
        // list.
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The control screen of the user's only purifier, opened by tapping its row once the list has its report. */
    private static DeviceControlActivity control(String phone, String subDomain, String physicalId) {
        return tapRow(deviceList(phone, subDomain, physicalId).get(), 0, DeviceControlActivity.class);
    }

    private static <T extends Activity> T tapRow(MainActivity main, int row, Class<T> screen) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        // The list is measured and laid out at 480 by 800 so that its view holders exist. Without
        // a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // A first load with one device has already opened its control screen by itself.
        shadowOf(main).clearNextStartedActivities();
        click(list.findViewHolderForAdapterPosition(row).itemView);
        return follow(main, screen);
    }

    private static <T extends Activity> T tap(Activity from, int id, Class<T> screen) {
        click(from.findViewById(id));
        return follow(from, screen);
    }

    /** The purifier's current value of this property, as the cloud holds it. */
    private static int cloud(DeviceControlActivity c, String property) throws Exception {
        TestSupport.Done<String> done = new TestSupport.Done<>();
        // idle runs the looper so the callback has filled done.result before it is parsed.
        AC.deviceDataMgr().fetchCurrentProperty(c.device.subDomainName, c.device.deviceId, done);
        idle();
        // The result is the purifier's property JSON, and the named field is read as an int.
        return new JSONObject(done.result).getInt(property);
    }

    /** The drawable resource the view shows as its background. */
    private static int bg(Activity a, int id) {
        // Robolectric records the resource id each drawable was created from, so the test compares
        // ids rather than images.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static int image(Activity a, int id) {
        // As with bg, but it reads the ImageView's foreground drawable rather than its background.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int color(Activity a, int id) {
        // The current ARGB text colour, compared with colours resolved through the context.
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    /** Every text under the view, in order, each followed by "|". */
    private static String texts(Object view) {
        // Takes an Object because getParent returns a ViewParent. A TextView yields its text
        // followed by "|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        // The loop runs only for a ViewGroup, so any other view yields "". A group holding "1.0L"
        // and "今日净水" yields "1.0L|今日净水|".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
