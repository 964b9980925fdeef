/*
 * Static navigation helpers for the app's screens: each method builds an Intent, attaches any
 * extras the target reads, and starts the activity from the given context, while the timer helpers
 * swap task fragments inside DeviceTimerActivity. It also runs the sign-out confirmation, the
 * hand-off to MainActivity after sign-in, and a press-back-twice exit rule kept in one static
 * timestamp.
 */
package cn.galbetia.laike.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.AddDeviceActivity;
import cn.galbetia.laike.activity.DeviceControlActivity;
import cn.galbetia.laike.activity.DeviceShareActivity;
import cn.galbetia.laike.activity.DeviceTimerActivity;
import cn.galbetia.laike.activity.MainActivity;
import cn.galbetia.laike.activity.me.AboutActivity;
import cn.galbetia.laike.activity.me.CommonProblemsActivity;
import cn.galbetia.laike.activity.me.FeedBackActivity;
import cn.galbetia.laike.activity.more.DeviceDetailActivity;
import cn.galbetia.laike.activity.signIn.ResetPwdActivity;
import cn.galbetia.laike.activity.signIn.SignInActivity;
import cn.galbetia.laike.activity.signIn.SignInUpActivity;
import cn.galbetia.laike.activity.signIn.SignUpActivity;
import cn.galbetia.laike.activity.signIn.VerCodeSignIn;
import cn.galbetia.laike.dialog.CommonDialog;
import cn.galbetia.laike.fragment.deviceTask.AddDeviceTask;
import cn.galbetia.laike.fragment.deviceTask.EditDeviceTask;
import cn.galbetia.laike.manager.UserInfoManager;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.model.Task;
import cn.galbetia.laike.zxing.activity.CaptureActivity;

import com.accloud.cloudservice.AC;
import com.accloud.service.ACUserInfo;

public class ActionUtil {

    public static final String ACTION_UNBIND_JUMP_MAIN = "unBindJumpMain";
    /**
     * Shared by all callers and starting at 0, so the first back press is always at least 2000 ms
     * after it and only shows the toast.
     */
    private static long timeMillsLastPressBack;

    /**
     * The result of AddDeviceActivity returns to the calling activity's onActivityResult under
     * this code.
     */
    public static final int REQUEST_CODE_ADD_DEVICE = 100;

    public static void controlDevice(Context context, Device device, String pageConfig) {
        Intent intent = new Intent(context, DeviceControlActivity.class);
        // This target reads "device_data", while the timer, share and detail screens use
        // "deviceInfo"; each key must match what the receiving activity reads.
        intent.putExtra("device_data", device);
        intent.putExtra("pageConfig", pageConfig);
        context.startActivity(intent);
    }

    public static void addDevice(Context context) {
        // startActivityForResult needs an Activity, so a context that is not an AppCompatActivity
        // throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) context;
        Intent intent = new Intent(context, AddDeviceActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_ADD_DEVICE);
    }

    public static void scan(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);

    }

    public static void askForHelp(Context context) {
        Intent intent = new Intent(context, CommonProblemsActivity.class);
        context.startActivity(intent);
    }

    public static void feedBack(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    public static void callCustomerService(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the hotline filled in; the user still places the
        // call.
        Uri data = Uri.parse("tel:" + context.getString(R.string.customer_service_hotline));
        intent.setData(data);
        context.startActivity(intent);
    }

    public static void visitAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public static void resetPassword(Context context) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        context.startActivity(intent);
    }

    public static void signOut(final Context context) {
        final CommonDialog signOutDialog = new CommonDialog(context, context.getString(R.string.sign_out_hint));
        // All sign-out work happens only on confirm: the dialog is dismissed, the AC account is
        // logged out, and SignInUpActivity is started before the current activity finishes and
        // ActivityUtils.finishActivity runs. The context must be an AppCompatActivity.
        signOutDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signOutDialog.dismiss();
                AC.accountMgr().logout();
                AppCompatActivity activity = (AppCompatActivity) context;
                activity.startActivity(new Intent(activity, SignInUpActivity.class));
                activity.finish();
                ActivityUtils.finishActivity();
            }
        });
        signOutDialog.show();
    }

    public static void signIn(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        // NEW_TASK allows starting from a non-activity context; CLEAR_TOP removes the activities
        // above an existing SignInActivity and reuses its place in the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void signUp(Context context) {
        Intent intent = new Intent(context, SignUpActivity.class);
        context.startActivity(intent);
    }


    public static void deviceTimer(Context context, Device device) {
        Intent intent = new Intent(context, DeviceTimerActivity.class);
        intent.putExtra("deviceInfo", device);
        context.startActivity(intent);
    }

    public static void addDeviceTask(DeviceTimerActivity context) {
        // Unlike the activity launchers, this stays in DeviceTimerActivity and replaces whatever
        // fragment fills R.id.container.
        FragmentUtil.replaceSupportFragment(context, R.id.container, AddDeviceTask.class, "AddDeviceTask", true, true);
    }

    public static void editDeviceTask(DeviceTimerActivity context, Task editTask) {
        Bundle bundle = new Bundle();
        // These keys must match the ones EditDeviceTask reads. For a Task built by
        // Task.fromACDeviceTask they are display strings, for example time "07:30" and repeat "重复:
        // 周一 ", not the raw cloud timestamp and cycle.
        bundle.putString("device_task_name", editTask.getAction());
        bundle.putString("device_task_time", editTask.getTime());
        bundle.putString("device_task_repeat", editTask.getRepeat());
        bundle.putLong("device_task_id", editTask.getTaskId());
        EditDeviceTask fragment = new EditDeviceTask();
        fragment.setArguments(bundle);
        FragmentUtil.replaceSupportFragment(context, R.id.container, fragment, "EditDeviceTask", true, true);
    }

    public static void shareDevice(Context context, Device device) {
        Intent intent = new Intent(context, DeviceShareActivity.class);
        intent.putExtra("deviceInfo", device);
        context.startActivity(intent);
    }

    /**
     * 不带设备信息进入分享设置界面
     */
    public static void shareDevice(Context context) {
        Intent intent = new Intent(context, DeviceShareActivity.class);
        context.startActivity(intent);
    }

    public static void viewDeviceDetail(Context context, Device device) {
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra("deviceInfo", device);
        context.startActivity(intent);
    }

    public static void unBindJumpMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // The "action" extra marks this launch as coming after an unbind.
        intent.putExtra("action", ACTION_UNBIND_JUMP_MAIN);
        context.startActivity(intent);

    }

    public static void verCodeSignIn(Context context) {
        Intent intent = new Intent(context, VerCodeSignIn.class);
        context.startActivity(intent);
    }

    public static void handleSignInSuccess(AppCompatActivity context, ACUserInfo userInfo) {
        // The phone is saved before any screen changes; the sign-in/up chooser is then closed by
        // class, MainActivity is started and this activity is finished, leaving MainActivity on
        // top. A null userInfo throws.
        UserInfoManager.getInstance().savePhone(context, userInfo.getPhone());
        ActivityUtils.finishSingleActivityByClass(SignInUpActivity.class);
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        context.finish();
    }


    public static void exitApp(MainActivity activity) {
        long timeMillisPressBack = System.currentTimeMillis();
        // Worked case: presses at t and t+1500 ms finish the activity on the second press, while a
        // second press at t+2500 ms only shows the toast again and restarts the 2000 ms window
        // from that press.
        if (timeMillisPressBack - timeMillsLastPressBack >= 2000) {
            ToastUtil.show(activity, activity.getString(R.string.exit_app));
            timeMillsLastPressBack = timeMillisPressBack;
        } else {
            activity.finish();
        }
    }

}
