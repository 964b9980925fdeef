/*
 * Robolectric tests for a purifier's settings, reached the way the device list reaches them. They
 * cover renaming, unbinding as owner or as shared user, the physical info page, sharing with
 * another account and ending shares, and the detail page from the control menu. more() opens
 * DeviceControlActivity with the device extra, then its settings screen, and keeps the control
 * screen in a field so a test can check both. Every account shares one password, so signIn
 * switches the current cloud user by phone alone. cloudUserPhones asks the cloud which users a
 * device has, which lets a test check each change against the cloud as well as the screens.
 */
package cn.galbetia.laike;

import static cn.galbetia.laike.TestSupport.answerPermissions;
import static cn.galbetia.laike.TestSupport.bound;
import static cn.galbetia.laike.TestSupport.click;
import static cn.galbetia.laike.TestSupport.cloudDevices;
import static cn.galbetia.laike.TestSupport.follow;
import static cn.galbetia.laike.TestSupport.idle;
import static cn.galbetia.laike.TestSupport.ok;
import static cn.galbetia.laike.TestSupport.open;
import static cn.galbetia.laike.TestSupport.openAwaitingAnswers;
import static cn.galbetia.laike.TestSupport.signedUp;
import static cn.galbetia.laike.TestSupport.start;
import static cn.galbetia.laike.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.accloud.cloudservice.AC;
import com.accloud.service.ACDeviceUser;
import com.accloud.service.ACObject;
import com.accloud.service.ACUserDevice;
import com.accloud.service.ACUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import cn.galbetia.laike.activity.DeviceControlActivity;
import cn.galbetia.laike.activity.DeviceMoreActivity;
import cn.galbetia.laike.activity.DevicePhyInfoActivity;
import cn.galbetia.laike.activity.DeviceShareActivity;
import cn.galbetia.laike.activity.more.DeviceDetailActivity;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.zxing.activity.CaptureActivity;

/**
 * Jobs 22-26 and 39: a purifier's settings (rename, unbind, physical info), sharing it with another account and
 * ending the share, and its detail page from the control screen's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageJobsTest {

    /**
     * One password for every account, so switching accounts only needs the phone number.
     */
    private static final String PASSWORD = "abc12345";
    /**
     * Set by more() or by a test that opens the control screen itself; tests read it after acting
     * on the settings screen.
     */
    private DeviceControlActivity control;

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    /** The control screen as the device list opens it, then its more (settings) screen. */
    private DeviceMoreActivity more(Device device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceControlActivity.class);
        intent.putExtra("device_data", device);
        control = open(DeviceControlActivity.class, intent).get();
        click(control.findViewById(R.id.iv_more));
        return follow(control, DeviceMoreActivity.class);
    }

    /**
     * Converts through the app's own path, so whether the device counts as shared depends on the
     * account signed in at the time of the call.
     */
    private static Device device(ACUserDevice acUserDevice) {
        return Device.fromACUserDevice(RuntimeEnvironment.getApplication(), Collections.singletonList(acUserDevice)).get(0);
    }

    /**
     * Idles until the login answer arrives, so later cloud calls run as this user.
     */
    private static void signIn(String phone) {
        AC.accountMgr().login(phone, PASSWORD, new TestSupport.Done<ACUserInfo>());
        idle();
    }

    /**
     * Joins the users' phones with spaces in the order the cloud lists them; two users give "owner
     * other", and no users give an empty string.
     */
    private static String cloudUserPhones(ACUserDevice device) {
        TestSupport.Done<List<ACDeviceUser>> done = new TestSupport.Done<>();
        AC.bindMgr().listUsers(device.subDomain, device.deviceId, done);
        idle();
        StringBuilder phones = new StringBuilder();
        for (ACDeviceUser user : done.result) {
            phones.append(user.getPhone()).append(' ');
        }
        return phones.toString().trim();
    }

    @Test
    public void renameShowsNewNameOnBothScreensAndInCloudAndRefusesEmptyName() {
        signedUp("13900002201", PASSWORD);
        DeviceMoreActivity more = more(device(bound("r506", "JSTR506A0001")));
        assertEquals("1.2.0", text(more, R.id.tv_device_version));

        click(more.findViewById(R.id.ll_change_device_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.deviceName);
        // A name of only spaces counts as empty: the toast appears and the dialog stays open.
        name.setText("   ");
        click(dialog.findViewById(R.id.confirm));
        assertEquals("请输入设备名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Surrounding spaces are trimmed before saving, so the settings screen, the control title
        // and the cloud all hold the trimmed name.
        name.setText(" 厨房净水器 ");
        click(dialog.findViewById(R.id.confirm));
        assertFalse(dialog.isShowing());
        assertEquals("厨房净水器", text(more, R.id.tv_device_name));
        assertEquals("厨房净水器", text(control, R.id.iv_title));
        assertEquals("厨房净水器", cloudDevices().get(0).name);

        // The more screen opened again from the same control screen shows the new name.
        more.finish();
        click(control.findViewById(R.id.iv_more));
        assertEquals("厨房净水器", text(follow(control, DeviceMoreActivity.class), R.id.tv_device_name));
    }

    @Test
    public void ownerUnbindRemovesDeviceAndClosesBothScreens() {
        signedUp("13900002301", PASSWORD);
        DeviceMoreActivity more = more(device(bound("r506", "JSTR506A0001")));

        click(more.findViewById(R.id.unbind));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The owner's confirmation warns that every shared user loses the device.
        assertEquals("解绑后，所有分享用户都将无法再使用该设备，确定解绑吗？", text(dialog, R.id.message));
        click(dialog.findViewById(R.id.confirm));

        // An owner unbind removes the device from the cloud and finishes the control screen too,
        // not just the settings screen.
        assertTrue(cloudDevices().isEmpty());
        assertTrue(more.isFinishing());
        assertTrue(control.isFinishing());
    }

    @Test
    public void sharedUserHasNoShareEntryAndUnbindEndsOnlyTheirShare() {
        signedUp("13900002302", PASSWORD);
        signedUp("13900002303", PASSWORD);
        ACUserDevice owned = bound("r506", "JSTR506A0001");
        // The second sign-up is the current user, so it owns the device and shares it with the
        // first account.
        AC.bindMgr().bindDeviceWithUser("r506", owned.deviceId, "13900002302", ok());
        idle();

        signIn("13900002302");
        Device shared = device(cloudDevices().get(0));
        // The owner differs from the signed-in user, so the converted device is marked shared.
        assertTrue(shared.isShared);
        DeviceMoreActivity more = more(shared);
        assertEquals(View.GONE, more.findViewById(R.id.ll_add_share).getVisibility());

        click(more.findViewById(R.id.unbind));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A shared user sees a different confirmation: only their own access ends.
        assertEquals("解绑后，您将不能再使用该设备，其他用户不受影响，确定解绑吗？", text(dialog, R.id.message));
        click(dialog.findViewById(R.id.confirm));
        assertTrue(cloudDevices().isEmpty());
        assertTrue(more.isFinishing());

        // Back as owner, the device is still there and the owner is its only user.
        signIn("13900002303");
        assertEquals(1, cloudDevices().size());
        assertEquals("13900002303", cloudUserPhones(owned));
    }

    @Test
    public void physicalInfoShowsIdSnAndTypeOrPlaceholders() {
        signedUp("13900002401", PASSWORD);
        ACUserDevice owned = bound("r506", "JSTR506A0001");
        ACObject profile = new ACObject();
        profile.put("deviceType", "JST-R506");
        // Profile values feed the info page: the physical id shows as the MAC name, plus the SN
        // and the type.
        profile.put("deviceSnCode", "SN0506001");
        AC.bindMgr().setDeviceProfile("r506", owned.deviceId, profile, ok());
        idle();

        DeviceMoreActivity more = more(device(cloudDevices().get(0)));
        click(more.findViewById(R.id.ll_device_info));
        DevicePhyInfoActivity info = follow(more, DevicePhyInfoActivity.class);
        assertEquals("JSTR506A0001", text(info, R.id.tv_mac_name));
        assertEquals("SN0506001", text(info, R.id.tv_sn));
        assertEquals("JST-R506", text(info, R.id.tv_device_type));

        // A purifier paired without a profile, opened with the extra the settings screen puts.
        Intent intent = new Intent(more, DevicePhyInfoActivity.class);
        intent.putExtra("device_data", device(bound("r702", "JSTR702A0002")));
        info = open(DevicePhyInfoActivity.class, intent).get();
        assertEquals("JSTR702A0002", text(info, R.id.tv_mac_name));
        assertEquals("暂无SN号", text(info, R.id.tv_sn));
        assertEquals("暂无设备号", text(info, R.id.tv_device_type));
    }

    @Test
    public void ownerSharesOwnedDeviceWithExistingAccountOnly() {
        String owner = "13900002501";
        String other = "13900002502";
        // other signs up last and is current, so it owns r505 and shares it with owner before
        // owner signs in.
        signedUp(owner, PASSWORD);
        signedUp(other, PASSWORD);
        ACUserDevice othersDevice = bound("r505", "JSTR505A0003");
        AC.bindMgr().bindDeviceWithUser("r505", othersDevice.deviceId, owner, ok());
        idle();
        signIn(owner);

        // With only a device shared with them, the owner is offered none: adding one opens the scanner once the
        // camera is allowed, and only then leaves the share screen.
        Activity from = start(Activity.class);
        ActionUtil.shareDevice(from);
        DeviceShareActivity none = follow(from, DeviceShareActivity.class);
        // Tapping add does not leave the screen at once. Only after the camera permission is
        // granted does it start the scanner and finish.
        click(none.findViewById(R.id.add_device));
        assertFalse(none.isFinishing());
        answerPermissions(none, true);
        assertEquals(CaptureActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        assertTrue(none.isFinishing());

        // Bound while owner is signed in, so this purifier is owned by owner.
        ACUserDevice owned = bound("r506", "JSTR506A0001");
        AC.bindMgr().changeName("r506", owned.deviceId, "客厅", ok());
        idle();

        DeviceMoreActivity more = more(device(owned));
        View entry = more.findViewById(R.id.ll_add_share);
        assertEquals(View.VISIBLE, entry.getVisibility());
        click(entry);
        DeviceShareActivity share = follow(more, DeviceShareActivity.class);
        RecyclerView list = share.findViewById(R.id.shared_device_list);
        assertEquals(1, list.getAdapter().getItemCount()); // the device shared with the owner is not offered

        // Picking the row shows that device's name and a share count of zero.
        click(list.getLayoutManager().findViewByPosition(0));
        assertEquals("客厅", text(share, R.id.device_name));
        assertEquals("已共享给0位用户", text(share, R.id.shared_user_count));

        // The add-share menu item opens the phone entry; idle lets it appear.
        assertTrue(shadowOf(share).clickMenuItem(R.id.add_share));
        idle();
        EditText phone = share.findViewById(R.id.phone);
        // A number with no account opens a dialog instead of sharing; it is dismissed so later
        // lookups read a new dialog.
        phone.setText("13900002599");
        click(share.right);
        assertEquals("未找到该用户", text(ShadowDialog.getLatestDialog(), R.id.title));
        ShadowDialog.getLatestDialog().dismiss();

        // An existing account is accepted and kept in the field; sharing then finishes the screen
        // and the cloud lists owner then other.
        phone.setText(other);
        click(share.right);
        assertEquals(other, text(share, R.id.phone));
        click(share.findViewById(R.id.share));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
        assertEquals(owner + " " + other, cloudUserPhones(owned));

        signIn(other);
        List<Device> seen = Device.fromACUserDevice(RuntimeEnvironment.getApplication(), cloudDevices());
        assertEquals(2, seen.size());
        // Picked by id, since the order of the two devices other sees is not fixed by this test.
        Device shared = seen.get(0).getDeviceId() == owned.deviceId ? seen.get(0) : seen.get(1);
        assertEquals("客厅", shared.getName());
        assertTrue(shared.isShared);
    }

    @Test
    public void sharedUsersOfDeviceOpenDirectlyAndCancelShareEndsIt() {
        String owner = "13900002601";
        String other = "13900002602";
        String third = "13900002603";
        signedUp(other, PASSWORD);
        signedUp(third, PASSWORD);
        // owner signs up last and is current; it shares with other and then third, which gives the
        // rows their order.
        signedUp(owner, PASSWORD);
        ACUserDevice owned = bound("r506", "JSTR506A0001");
        AC.bindMgr().changeName("r506", owned.deviceId, "书房", ok());
        AC.bindMgr().bindDeviceWithUser("r506", owned.deviceId, other, ok());
        AC.bindMgr().bindDeviceWithUser("r506", owned.deviceId, third, ok());
        idle();

        // Left before its users arrive, the screen drops the answer.
        Activity from = start(Activity.class);
        ActionUtil.shareDevice(from, device(cloudDevices().get(0)));
        openAwaitingAnswers(DeviceShareActivity.class, shadowOf(from).getNextStartedActivity()).pause().stop().destroy();
        idle();

        // Once the closed screen has dropped its answer, a new share screen on the same device
        // still loads its name and both users.
        ActionUtil.shareDevice(from, device(cloudDevices().get(0)));
        DeviceShareActivity share = follow(from, DeviceShareActivity.class);
        assertEquals("书房", text(share, R.id.device_name));
        assertEquals("已共享给2位用户", text(share, R.id.shared_user_count));
        RecyclerView users = share.findViewById(R.id.user_list);
        View row = users.getLayoutManager().findViewByPosition(0);
        // The first row's first child holds the user's phone, and other was shared first.
        assertEquals(other, ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());

        // Both shares are ended, the second confirmed before the first is answered.
        click(row.findViewById(R.id.cancel_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定取消对该用户的共享吗?", text(dialog, R.id.title));
        // Both dialogs are confirmed with performClick, and idle only runs after both, so the two
        // cancel requests are sent together.
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        users.getLayoutManager().findViewByPosition(1).findViewById(R.id.cancel_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idle();
        // After both answers the count reads zero, the list is empty, and the cloud keeps only the
        // owner.
        assertEquals("已共享给0位用户", text(share, R.id.shared_user_count));
        assertEquals(0, users.getAdapter().getItemCount());
        assertEquals(owner, cloudUserPhones(owned));
    }

    @Test
    public void controlMenuDeviceDetailOpensWithCloudDeviceInfo() {
        signedUp("13900002701", PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceControlActivity.class);
        intent.putExtra("device_data", device(bound("r702", "JSTR702A0002")));
        control = open(DeviceControlActivity.class, intent).get();
        // clickMenuItem returns true only if the control screen handled the menu item.
        assertTrue(shadowOf(control).clickMenuItem(R.id.device_detail));

        // The page shows what the cloud answers about the device.
        DeviceDetailActivity detail = follow(control, DeviceDetailActivity.class);
        assertEquals("设备详情", detail.title.getText().toString());
        String shown = text(detail, R.id.device_info);
        // The whole shown text is the failure message, so a mismatch prints what the page showed.
        assertTrue(shown, shown.contains("physicalDeviceId='JSTR702A0002'"));
        assertTrue(shown, shown.contains("deviceVersion='2.0.1'"));
    }
}
