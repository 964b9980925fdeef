/*
 * Robolectric tests that run the add-device flow from the main screen through the scanner, the two
 * add-device steps and the bind dialogs, then check the result against the cloud's device list.
 * Each test builds its state with the TestSupport helpers for accounts, bound devices and shared
 * preferences. It then moves between screens by clicking and following the activity the last
 * screen started. The scan helper reaches the scanner's private camera and hands it a preview
 * frame carrying a generated QR code. The view helper finds controls inside the step fragments by
 * their tags, and wifiConnectedTo sets the connection that the shadow WifiManager reports.
 */
package cn.galbetia.laike;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static cn.galbetia.laike.TestSupport.advance;
import static cn.galbetia.laike.TestSupport.answerPermissions;
import static cn.galbetia.laike.TestSupport.bound;
import static cn.galbetia.laike.TestSupport.click;
import static cn.galbetia.laike.TestSupport.cloudDevices;
import static cn.galbetia.laike.TestSupport.follow;
import static cn.galbetia.laike.TestSupport.idle;
import static cn.galbetia.laike.TestSupport.signedUp;
import static cn.galbetia.laike.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.galbetia.laike.activity.AddDeviceActivity;
import cn.galbetia.laike.activity.ChooseDeviceTypeActivity;
import cn.galbetia.laike.activity.MainActivity;
import cn.galbetia.laike.dialog.BindFailedDialog;
import cn.galbetia.laike.dialog.BindSuccessDialog;
import cn.galbetia.laike.fragment.addDevice.AddDeviceStep1;
import cn.galbetia.laike.fragment.addDevice.AddDeviceStep2;
import cn.galbetia.laike.utils.SPUtils;
import cn.galbetia.laike.zxing.activity.CaptureActivity;

import com.accloud.cloudservice.AC;
import com.accloud.service.ACUserDevice;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 11 and 12: add a purifier (scan, Wi-Fi, AbleLink pairing, bind, name; a failed pairing and its retry) and
 * choose its type by hand.
 */
@RunWith(RobolectricTestRunner.class)
// As DeviceListJobsTest: the app's clock follows the looper clock, and both classes share one sandbox.
@Config(instrumentedPackages = "cn.galbetia.laike")
public class AddDeviceJobsTest {

    /**
     * The Robolectric application, used to read strings, to read and write SPUtils shared data and
     * to reach the Wi-Fi system service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        // Runs after every test through the shared TestSupport helper, so every job test class
        // tears down the same way.
        TestSupport.closeScreens();
    }

    @Test
    public void scanPairBindAndNameAPurifier() throws Exception {
        // A neighbour's account already owns the r506 purifier on the network.
        signedUp("13900000911", "secret911");
        bound("r506", "JSTR506A0001");
        // The user id is read after the second sign-up, so the owner check at the end compares
        // against this account and not the neighbour's.
        signedUp("13900000912", "secret912");
        long me = AC.accountMgr().getUserId();
        MainActivity main = start(MainActivity.class);

        // Asked for the camera and storage, the user first denies them, then allows them.
        click(main.findViewById(R.id.tv_add_device));
        // With the permissions denied, the toast and the empty started-activity queue show that
        // the scanner was not opened.
        answerPermissions(main, false);
        assertEquals(app.getString(R.string.tip_non_camera), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The second attempt goes through the options menu item rather than the text link, so both
        // entry points are covered.
        shadowOf(main).clickMenuItem(R.id.add_device);
        answerPermissions(main, true);
        CaptureActivity capture = follow(main, CaptureActivity.class);

        // The scanned code alone picks the sub-domain and device type, and the scanner writes them
        // to shared data.
        scan(capture, "57200012345");
        assertEquals("r506", SPUtils.getShareData(app, "subdomin_name"));
        assertEquals("JST-R702", SPUtils.getShareData(app, "device_type"));
        AddDeviceActivity add = follow(capture, AddDeviceActivity.class);

        // The phone joins the Wi-Fi only once the Wi-Fi step shows; Next pairs on the joined Wi-Fi.
        click(view(add, AddDeviceStep1.TAG, R.id.next));
        // The SSID field still shows its placeholder because the shadow Wi-Fi is not yet connected
        // when step 2 first appears.
        assertEquals("Not Found", ((EditText) view(add, AddDeviceStep2.TAG, R.id.ssid)).getText().toString());
        wifiConnectedTo("HomeWiFi");
        ((EditText) view(add, AddDeviceStep2.TAG, R.id.password)).setText("wifi-pass");
        click(view(add, AddDeviceStep2.TAG, R.id.next));

        // Pairing skips the neighbour's purifier and binds the next one found.
        BindSuccessDialog named = (BindSuccessDialog) ShadowDialog.getLatestDialog();
        assertTrue(named.isShowing());
        // The suggested name is the device type followed by a fixed suffix, and the user
        // overwrites it before confirming.
        assertEquals("JST-R702净水器", named.deviceName.getText().toString());
        named.deviceName.setText("Kitchen");
        click(named.findViewById(R.id.confirm));
        // Confirming the name closes the add screen and the scanner behind it, so the user lands
        // back on the list.
        assertTrue(add.isFinishing());
        assertTrue(capture.isFinishing());

        List<ACUserDevice> mine = cloudDevices();
        // Exactly one device shows that the neighbour's r506 was not bound to this account.
        assertEquals(1, mine.size());
        ACUserDevice purifier = mine.get(0);
        // This physical id comes from the pairing run, not from any device this test binds.
        assertEquals("JSTR702A0002", purifier.getPhysicalDeviceId());
        assertEquals(me, purifier.getOwner());
        assertEquals("Kitchen", purifier.name);
        // The profiles carry the scanned type and the scanned code, so both survive to the cloud
        // record.
        assertEquals("JST-R702", purifier.getProfiles().get("deviceType"));
        assertEquals("57200012345", purifier.getProfiles().get("deviceSnCode"));
    }

    @Test
    public void failedPairingOffersARetryThatPairsAgain() {
        signedUp("13900000913", "secret913");
        // Seeds the shared data a scan would have written, so the add screen can be started
        // directly without the scanner.
        SPUtils.setShareData(app, "subdomin_name", "r506");
        SPUtils.setShareData(app, "device_type", "JST-R506");
        SPUtils.setShareData(app, "result_code", "57600012345");
        AddDeviceActivity add = start(AddDeviceActivity.class);
        // Wi-Fi is connected before step 1's Next, so step 2 already reads the network name when
        // it appears.
        wifiConnectedTo("HomeWiFi");
        click(view(add, AddDeviceStep1.TAG, R.id.next));

        // With a wrong Wi-Fi password no purifier joins, and the run fails when its timeout ends.
        ((EditText) view(add, AddDeviceStep2.TAG, R.id.password)).setText("wrong-pass");
        click(view(add, AddDeviceStep2.TAG, R.id.next));
        // With a timeout T, no dialog shows after T/2, and the failure dialog shows once the
        // second half brings the total to T.
        advance(Duration.ofMillis(AC.DEVICE_ACTIVATOR_DEFAULT_TIMEOUT / 2));
        assertNull(ShadowDialog.getLatestDialog());
        advance(Duration.ofMillis(AC.DEVICE_ACTIVATOR_DEFAULT_TIMEOUT / 2));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof BindFailedDialog);
        assertTrue(failed.isShowing());

        // Retry closes the failed dialog and pairs again, so a full timeout later a new
        // BindFailedDialog appears.
        click(failed.findViewById(R.id.retry));
        assertFalse(failed.isShowing());
        advance(Duration.ofMillis(AC.DEVICE_ACTIVATOR_DEFAULT_TIMEOUT));
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(failed, again);
        assertTrue(again instanceof BindFailedDialog);
        assertTrue(again.isShowing());
        // The add screen stays open after a failure, so the user can retry from it.
        assertFalse(add.isFinishing());

        assertTrue(cloudDevices().isEmpty());
    }

    @Test
    public void unknownCodeIsToldOnceAndTheTypeCanBeChosenByHand() throws Exception {
        // A non-empty result code is seeded so the final check can show that choosing the type by
        // hand clears it to "".
        SPUtils.setShareData(app, "result_code", "57600012345");
        // Granting the permissions on the shadow app lets the scanner start without any permission
        // prompt.
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        CaptureActivity capture = start(CaptureActivity.class);
        scan(capture, "ABC123");
        // The same unknown code scanned twice must raise only one toast.
        scan(capture, "ABC123");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.unknown_device_code), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(capture).getNextStartedActivity());

        click(capture.findViewById(R.id.choose_device_type));
        ChooseDeviceTypeActivity choose = follow(capture, ChooseDeviceTypeActivity.class);
        RecyclerView types = choose.findViewById(R.id.recyclerview);
        assertEquals(7, types.getAdapter().getItemCount());
        // Position 4 of the seven types is the one that writes sub-domain r506 with type JST-R702,
        // as checked below.
        click(types.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_rl));

        assertEquals("r506", SPUtils.getShareData(app, "subdomin_name"));
        assertEquals("JST-R702", SPUtils.getShareData(app, "device_type"));
        assertEquals("", SPUtils.getShareData(app, "result_code"));
        follow(choose, AddDeviceActivity.class);
    }

    private static View view(AddDeviceActivity activity, String fragmentTag, int id) {
        // The fragment must already be added under this tag with its view created, otherwise the
        // chained calls fail.
        return activity.getSupportFragmentManager().findFragmentByTag(fragmentTag).getView().findViewById(id);
    }

    private void wifiConnectedTo(String ssid) {
        // The SSID is passed as UTF-8 bytes, and the shadow WifiManager then returns this WifiInfo
        // as its connection info.
        WifiInfo info = new WifiInfo.Builder().setSsid(ssid.getBytes(StandardCharsets.UTF_8)).build();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Shows the code to the scanner's camera: one NV21 preview frame of its preview size with the QR code on it. */
    private static void scan(CaptureActivity capture, String code) throws Exception {
        // The scanner keeps its camera in a private field, read here by reflection, and the camera
        // must already be open.
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The matrix is 300 by 300, so the preview must be at least that large in both directions
        // for the centring below to stay inside the frame.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 holds a full-size luminance plane followed by interleaved chroma at quarter size. A
        // 640 by 480 preview needs 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte starts at 0xff, a white luminance background. Only bytes inside the luminance
        // plane are drawn on below.
        Arrays.fill(frame, (byte) 0xff);
        // Centres the code. For a width of 640 and a code 300 wide, left is (640 - 300) / 2 = 170.
        int left = (size.width - qr.getWidth()) / 2;
        int top = (size.height - qr.getHeight()) / 2;
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Row-major offset into the luminance plane, where each dark module becomes
                    // black (0).
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        // Delivers the frame to the preview callback the scanner registered. idle then runs the
        // looper, so the decode result, its toast or its started activity is in place before the
        // caller checks.
        shadowOf(camera).invokePreviewCallback(frame);
        idle();
    }
}
