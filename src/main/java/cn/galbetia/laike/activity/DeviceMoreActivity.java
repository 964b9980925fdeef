/*
 * Shows the "more" screen for one device passed in as the "device_data" extra: its name, its
 * firmware version fetched from the cloud, and rows to rename, share, view physical info or unbind
 * it. Rename and unbind run in two steps. A click opens a dialog, and the real work starts only
 * when an EventBusBean of type "change_devicename" or "unbind_device" reaches the matching
 * subscriber. The activity must therefore stay registered with EventBus from onCreate to
 * onDestroy. Unbinding first sends a command to the device and asks the cloud to unbind only after
 * the device replies. On success it closes this screen and the device control screen.
 */
package cn.galbetia.laike.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.bean.EventBusBean;
import cn.galbetia.laike.constant.Constants;
import cn.galbetia.laike.devicecontrol.SenderController;
import cn.galbetia.laike.manager.UserInfoManager;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.ActivityUtils;
import cn.galbetia.laike.widget.ChangeDeviceNameDialog;
import cn.galbetia.laike.widget.LoadingDialog;
import cn.galbetia.laike.widget.UnBindDeviceDailog;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACDevice;
import com.accloud.service.ACDeviceMsg;
import com.accloud.service.ACException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceMoreActivity extends BaseActivity {

    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;

    @BindView(R.id.value_icon)
    ImageView mValueIcon;
    @BindView(R.id.ll_change_device_name)
    LinearLayout mLlChangeDeviceName;
    @BindView(R.id.ll_add_share)
    LinearLayout mLlAddShare;
    @BindView(R.id.tv_device_version)
    TextView mTvDeviceVersion;
    @BindView(R.id.ll_device_info)
    LinearLayout mLlDeviceInfo;
    @BindView(R.id.unbind)
    TextView mUnbind;
    private Device device;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.addActivity(this);
        // The device may be null when the extra is absent. In that case initData shows nothing and
        // the share row keeps its layout visibility.
        device = getIntent().getParcelableExtra("device_data");
        ButterKnife.bind(this);
        // Registration must come before any dialog can post its event, or the rename and unbind
        // subscribers would never fire.
        EventBus.getDefault().register(this);
        initData();
        if (device != null) {
            // Only the owner, compared here against the cloud account's user id, sees the share
            // row.
            if (device.getOwnerId() == AC.accountMgr().getUserId()) {
                mLlAddShare.setVisibility(View.VISIBLE);
            } else {
                mLlAddShare.setVisibility(View.GONE);
            }
        }
    }

    private void initData() {
        if (device != null) {
            setTitle("更多");
            mTvDeviceName.setText(device.getName());
            // The version is filled in asynchronously. On error the callback does nothing, so the
            // version text stays as the layout left it.
            AC.deviceMgr().getDeviceInfo(device.getSubDomainName(), device.getPhysicalDeviceId(),
                    new PayloadCallback<ACDevice>() {
                        @Override
                        public void success(ACDevice acDevice) {
                            mTvDeviceVersion.setText(acDevice.getDeviceVersion());
                        }

                        @Override
                        public void error(ACException e) {
                        }
                    });
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_device_more;
    }


    /**
     * All four rows share this one handler. The binding class wires each row's click here, and the
     * view id selects the action.
     */
    @OnClick({R.id.ll_change_device_name, R.id.ll_add_share, R.id.ll_device_info, R.id.unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_device_name:
                // The dialog only collects the new name. The cloud rename happens in changeName
                // once the "change_devicename" event arrives.
                ChangeDeviceNameDialog changeNickNameDialog = new ChangeDeviceNameDialog(this);
                changeNickNameDialog.show();
                break;
            case R.id.ll_add_share:
                ActionUtil.shareDevice(this);
                break;
            case R.id.ll_device_info:
                Intent intent = new Intent(this, DevicePhyInfoActivity.class);
                intent.putExtra("device_data", device);
                startActivity(intent);
                break;
            case R.id.unbind:
                unBindDevice();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog gets true when the locally stored user id equals the owner id, and false
     * otherwise. Either way, unbinding starts only when the "unbind_device" event reaches
     * unBindDevice(EventBusBean).
     */
    private void unBindDevice() {
        if (UserInfoManager.getInstance().getUserId(this) == device.getOwnerId()) {
            UnBindDeviceDailog unBindDeviceDailog = new UnBindDeviceDailog(this, true);
            unBindDeviceDailog.show();
        } else {
            UnBindDeviceDailog unBindDeviceDailog = new UnBindDeviceDailog(this, false);
            unBindDeviceDailog.show();
        }
    }

    /**
     * 先向设备发送消息，设备应答后再解绑
     */
    private void judgeIsCanUnBind(Device device) {
        // The cloud unbind is chained inside success, so a device that does not answer is never
        // unbound from the cloud. On error the user sees a toast and the binding is kept.
        SenderController.sendCommandToDevice(Constants.MSG_CODE_BIND_UNBIND, device, new byte[]{0x00, 0x01}, new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                unbindFromCloud();
            }

            @Override
            public void error(ACException e) {
                Toast.makeText(DeviceMoreActivity.this, "解绑失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 修改设备名称
     *
     * @param eventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeName(EventBusBean eventBusBean) {
        // EventBus hands every EventBusBean to both subscribers in this class, so the type string
        // is what keeps a rename event from also triggering an unbind.
        if (eventBusBean.getType().equals("change_devicename")) {
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            loadingDialog.loading("保存中");
            // The rename is keyed by the logical device id, not the physical id used for the
            // version lookup.
            AC.bindMgr().changeName(device.getSubDomainName(), device.getDeviceId(), eventBusBean.getContent(), new VoidCallback() {
                @Override
                public void success() {
                    mTvDeviceName.setText(eventBusBean.getContent());
                    // Posts the new name as "CHANGE_DEVICE_NAME_RESULT" so other subscribers can
                    // refresh their copies.
                    EventBus.getDefault().post(new EventBusBean("CHANGE_DEVICE_NAME_RESULT", eventBusBean.getContent()));
                    loadingDialog.dismiss();
                }

                @Override
                public void error(ACException e) {
                    loadingDialog.dismiss();
                    if (DeviceMoreActivity.this != null) {
                        Toast toast = Toast.makeText(DeviceMoreActivity.this, "服务器开小差了,请稍后再试", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });
        }
    }

    /**
     * Closes both screens through ActivityUtils' registry. This one can be found there because
     * onCreate called ActivityUtils.addActivity(this).
     */
    private void jumpMainActivity() {
        ActivityUtils.finishSingleActivityByClass(DeviceControlActivity.class);
        ActivityUtils.finishSingleActivityByClass(DeviceMoreActivity.class);
    }

    /**
     * 解绑设备
     *
     * @param eventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unBindDevice(EventBusBean eventBusBean) {
        if (eventBusBean.getType().equals("unbind_device")) {
            judgeIsCanUnBind(device);
        }
    }

    /**
     * Runs only after the device has acknowledged the unbind command. The loading dialog covers
     * the cloud request.
     */
    private void unbindFromCloud() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        loadingDialog.loading("解绑");
        AC.bindMgr().unbindDevice(device.getSubDomainName(), device.getDeviceId(),
                new VoidCallback() {
                    @Override
                    public void success() {
                        // The success text is set and the dialog is dismissed at once, and then
                        // the screens close.
                        loadingDialog.loadingSucess("解绑成功");
                        loadingDialog.dismiss();
                        jumpMainActivity();
                    }

                    @Override
                    public void error(ACException e) {
                        loadingDialog.dismiss();
                        Toast toast = Toast.makeText(DeviceMoreActivity.this, "服务器开小差了,请稍后再试", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling into this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
