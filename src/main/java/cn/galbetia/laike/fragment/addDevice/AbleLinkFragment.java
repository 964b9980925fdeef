/*
 * Runs the AbleLink network-setup step of adding a device. On creation it reads the Wi-Fi SSID and
 * password from its arguments and starts AbleLink. It then walks the returned device list one
 * entry at a time, asks whether each entry is already bound, and binds the first one that is not.
 * After a bind it saves the device type and SN code from shared preferences as the device profile,
 * shows a success dialog for naming the device, and sends a follow-up message to the device.
 * Skipping, naming or giving up stops AbleLink and closes the add-device activities.
 */
package cn.galbetia.laike.fragment.addDevice;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.AddDeviceActivity;
import cn.galbetia.laike.activity.ChooseDeviceTypeActivity;
import cn.galbetia.laike.bean.EventBusBean;
import cn.galbetia.laike.dialog.BindFailedDialog;
import cn.galbetia.laike.dialog.BindSuccessDialog;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.ActivityUtils;
import cn.galbetia.laike.utils.FragmentUtil;
import cn.galbetia.laike.utils.L;
import cn.galbetia.laike.utils.SPUtils;
import cn.galbetia.laike.utils.SubDomainUtil;
import cn.galbetia.laike.utils.ToastUtil;
import cn.galbetia.laike.widget.ExitSmartLinkDialog;
import cn.galbetia.laike.zxing.activity.CaptureActivity;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACDeviceBind;
import com.accloud.service.ACDeviceMsg;
import com.accloud.service.ACException;
import com.accloud.service.ACMsg;
import com.accloud.service.ACObject;
import com.accloud.service.ACUserDevice;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AbleLink方式绑定设备
 */

public class AbleLinkFragment extends Fragment {

    public static final String TAG = "AbleLinkFragment";
    private String wifiSSID;
    private String wifiPassword;
    private String physicalDeviceId;
    /**
     * Set only by a successful bind. giveNameToDevice reads this and deviceId, so renaming depends
     * on bindDevice having succeeded first.
     */
    private String subDomainName;
    private long deviceId;
    private long subDomainId;
    private BindFailedDialog bindFailedDialog;
    private BindSuccessDialog bindSuccessDialog;
    /**
     * Position in mDeviceBinds being checked. It is reset to 0 on each successful start and moves
     * past entries that are already bound.
     */
    private int index;
    /**
     * Message code that asks the handler to check the entry at the current index.
     */
    private final int FIND_NEXT = 0x10086;
    private List<ACDeviceBind> mDeviceBinds;
    /**
     * This handler uses the looper of the thread that created the fragment. A FIND_NEXT message
     * carries no data: it re-runs the check with the shared mDeviceBinds and the index already
     * advanced by the previous callback, so each step of the scan runs as its own message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FIND_NEXT:
                    getCanUseDevice(mDeviceBinds);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both keys are put there by AddDeviceStep2 or AddDeviceStep3, so arguments must have been
        // set before the fragment is created.
        wifiSSID = getArguments().getString("wifi_ssid");
        wifiPassword = getArguments().getString("wifi_password");
        // Registered here and unregistered in onDestroy, so the three @Subscribe methods receive
        // events for the fragment's whole life.
        EventBus.getDefault().register(this);
        // AbleLink starts before any view exists, and only if FragmentUtil.judgeGetActivityCanUse
        // passes inside startAbleLink.
        startAbleLink(wifiSSID, wifiPassword);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns a null view when the activity check fails.
        return FragmentUtil.judgeGetActivityCanUse(this) ? LayoutInflater.from(getActivity()).inflate(R.layout.fragment_able_link, container, false) : null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The casts require the host to be AddDeviceActivity. The up arrow and title are hidden
        // and the left button becomes Cancel; AddDeviceStep3 reverses these settings.
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            ((AddDeviceActivity) (getActivity())).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AddDeviceActivity) (getActivity())).left.setVisibility(View.VISIBLE);
            ((AddDeviceActivity) (getActivity())).left.setText(getString(R.string.cancel));
            ((AddDeviceActivity) (getActivity())).title.setVisibility(View.GONE);
            ((AddDeviceActivity) (getActivity())).left.setOnClickListener(onCancelClickListener);
        }
    }

    /**
     * Cancel does not leave the screen directly; it only opens ExitSmartLinkDialog.
     */
    private View.OnClickListener onCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (FragmentUtil.judgeGetActivityCanUse(AbleLinkFragment.this)) {
                new ExitSmartLinkDialog(getActivity()).show();
            }
        }
    };

    /**
     * Uses the host's deviceActivatorType so it addresses the same activator that startAbleLink
     * used, and only stops when that activator reports isAbleLink.
     */
    private void stopAbleLink() {
        if (FragmentUtil.judgeGetActivityCanUse(this) && AC.deviceActivator(((AddDeviceActivity)getActivity()).deviceActivatorType).isAbleLink()) {
            AC.deviceActivator(((AddDeviceActivity)getActivity()).deviceActivatorType).stopAbleLink();
        }
    }

    private void startAbleLink(String wifiSSID, String wifiPassword) {
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            L.e("startAbleLink---wifiSSID:" + wifiSSID);
            AC.deviceActivator(((AddDeviceActivity)getActivity()).deviceActivatorType).startAbleLink(wifiSSID, wifiPassword, AC.DEVICE_ACTIVATOR_DEFAULT_TIMEOUT, new PayloadCallback<List<ACDeviceBind>>() {
                @Override
                public void success(List<ACDeviceBind> acDeviceBinds) {
                    L.e("startAbleLink---success");
                    // Storing the list and resetting index lets a retry scan again from the first
                    // entry.
                    mDeviceBinds = acDeviceBinds;
                    index = 0;
                    getCanUseDevice(mDeviceBinds);
                }

                @Override
                public void error(ACException e) {
                    L.e("startAbleLink---error:" + e.getMessage());
                    // A failed start is shown the same way as a failed bind: a dialog offering
                    // retry or bind later.
                    showBindFailedDialog();
                }
            });
        }
    }

    /**
     * Checks the entry at index. A bound entry advances index and posts FIND_NEXT, the first
     * unbound entry is bound, and running past the end shows a toast. Example with three entries
     * where only the third is unbound: 0 is bound so index becomes 1, 1 is bound so index becomes
     * 2, and 2 is unbound so it is bound.
     */
    private void getCanUseDevice(final List<ACDeviceBind> deviceBinds) {
        // A null or empty result only shows a toast; nothing is bound and the scan ends.
        if (deviceBinds == null || deviceBinds.size() == 0) {
            if (FragmentUtil.judgeGetActivityCanUse(AbleLinkFragment.this)) {
                Toast.makeText(getActivity(), "没有可配网设备", Toast.LENGTH_LONG).show();
            }
        } else {
            // The subdomain name is looked up from the entry's numeric id through SubDomainUtil.
            AC.bindMgr().isDeviceBound(SubDomainUtil.findNameById(deviceBinds.get(index).getSubDomainId()), deviceBinds.get(index).getPhysicalDeviceId(), new PayloadCallback<Boolean>() {
                @Override
                public void success(Boolean aBoolean) {
                    if (aBoolean) {
                        index++;
                        if (index < deviceBinds.size()) {
                            handler.sendEmptyMessage(FIND_NEXT);
                        } else {
                            if (FragmentUtil.judgeGetActivityCanUse(AbleLinkFragment.this)) {
                                Toast.makeText(getActivity(), "没有可配网设备", Toast.LENGTH_LONG).show();
                            }
                            // Clears any pending FIND_NEXT once every entry has turned out to be
                            // bound.
                            handler.removeMessages(FIND_NEXT);
                        }
                    } else {
                        bindDevice(deviceBinds.get(index));
                        // The scan stops at the first unbound entry, so at most one device is
                        // bound per start.
                        handler.removeMessages(FIND_NEXT);
                    }
                }

                @Override
                public void error(ACException e) {
                    // An error while checking ends the scan at the current entry with the same
                    // toast, and the later entries are never checked.
                    if (FragmentUtil.judgeGetActivityCanUse(AbleLinkFragment.this)) {
                        Toast.makeText(getActivity(), "没有可配网设备", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Sends a fixed two-byte message with option 4 to the newly bound device. Its result is not
     * used: success does nothing and error only logs.
     */
    private void judgeIsCanBind(final ACUserDevice userDevice) {
        ACDeviceMsg acDeviceMsg = new ACDeviceMsg(0x66, new byte[]{0x00, 0x00});
        AC.bindMgr().sendToDeviceWithOption(SubDomainUtil.findNameById(userDevice.getSubDomainId()), userDevice.getPhysicalDeviceId(), acDeviceMsg, 4, new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {

            }

            @Override
            public void error(ACException e) {
                L.e("已向设备发送bind指令");
            }
        });
    }

    private void bindDevice(ACDeviceBind acDeviceBind) {
        L.e("bindDevice");
        if (FragmentUtil.judgeGetActivityCanUse(this)){
            AC.bindMgr().bindDevice(SubDomainUtil.findNameById(acDeviceBind.getSubDomainId()), acDeviceBind.getPhysicalDeviceId(), "", new PayloadCallback<ACUserDevice>() {
                @Override
                public void success(ACUserDevice acUserDevice) {
                    L.e("bindDevice---success");
                    // deviceId and subDomainName are kept for giveNameToDevice. The profile takes
                    // its values from the shared preferences keys device_type and result_code.
                    deviceId = acUserDevice.getDeviceId();
                    subDomainName = SubDomainUtil.findNameById(acUserDevice.getSubDomainId());
                    storeDeviceSnAndType(subDomainName, deviceId, SPUtils.getShareData(getActivity(), "device_type"), SPUtils.getShareData(getActivity(), "result_code"));
                    // The success dialog opens before the follow-up message to the device is sent.
                    showBindSuccessDialog();
                    judgeIsCanBind(acUserDevice);
                }

                @Override
                public void error(ACException e) {
                    L.e("bindDevice---error");
                    showBindFailedDialog();
                }
            });
        }
    }

    /**
     * Puts both values into one ACObject under deviceType and deviceSnCode and saves it as the
     * device profile. Its outcome is only logged, so the bind counts as successful either way.
     */
    private void storeDeviceSnAndType(String subDomainName, long deviceId, String deviceType, String deviceSnCode) {
        ACObject deviceAndTypeContainer = new ACObject();
        deviceAndTypeContainer.put("deviceType", deviceType);
        deviceAndTypeContainer.put("deviceSnCode", deviceSnCode);
        L.i("deviceType:"+deviceType+"   deviceSnCode:"+deviceSnCode);
        AC.bindMgr().setDeviceProfile(subDomainName, deviceId, deviceAndTypeContainer, new VoidCallback() {
            @Override
            public void success() {
                L.i("存储设备型号和Sn号成功");
            }

            @Override
            public void error(ACException e) {
                L.i("存储设备型号和Sn号失败:"+e.getMessage());
            }
        });
    }

    @Deprecated
    private void storeSN(ACUserDevice acUserDevice) {
        String subDominName = SubDomainUtil.findNameById(acUserDevice.getSubDomainId());
        ACMsg acMsg = new ACMsg();
        acMsg.setName("SnCodeSet");
        acMsg.put("subDomain", subDominName);
        acMsg.put("deviceId", acUserDevice.getDeviceId());
        acMsg.put("snCode", SPUtils.getShareData(getActivity(), "result_code"));
        AC.sendToService("bewinch", 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {

            }

            @Override
            public void error(ACException e) {
                L.e("storeSN---" + e.getMessage());
            }
        });
    }

    /**
     * A new dialog is built for each success. Its name field is prefilled with device_type
     * followed by "净水器" (for example "X1" gives "X1净水器"), or with a fixed name when the preference
     * is empty. confirmClickListener later reads this field back as the nickname.
     */
    private void showBindSuccessDialog() {
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            bindSuccessDialog = new BindSuccessDialog(getActivity(), R.style.CommonDialog);
            bindSuccessDialog.setSkipClickListener(skipClickListener);
            bindSuccessDialog.setConfirmClickListener(confirmClickListener);
            bindSuccessDialog.show();
            String device_type = SPUtils.getShareData(getActivity(), "device_type");
            if (!TextUtils.isEmpty(device_type)){
                bindSuccessDialog.deviceName.setText(device_type+"净水器");
            }else{
                bindSuccessDialog.deviceName.setText("碧云泉净水器");
            }
        }
    }

    /**
     * Keeps the bound device under its default name: it stops AbleLink, reports RESULT_OK to the
     * host and closes the add-device screens.
     */
    private View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bindSuccessDialog != null && bindSuccessDialog.isShowing()) {
                bindSuccessDialog.dismiss();
            }
            stopAbleLink();
            if (FragmentUtil.judgeGetActivityCanUse(AbleLinkFragment.this)) {
                getActivity().setResult(Activity.RESULT_OK);
                exitAddDevice();
            }
        }
    };

    /**
     * The trimmed name field must not be empty. An empty name only shows a prompt, and the dialog
     * stays as it is.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bindSuccessDialog != null && FragmentUtil.judgeGetActivityCanUse(AbleLinkFragment.this)) {
                String nickname = bindSuccessDialog.deviceName.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.show(getActivity(), getString(R.string.input_device_name));
                } else {
                    giveNameToDevice(nickname);
                }
            }
        }
    };

    /**
     * Stops AbleLink and starts it again with the same credentials. The new start's success
     * replaces mDeviceBinds and resets index.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bindFailedDialog != null) {
                bindFailedDialog.dismiss();
            }
            stopAbleLink();
            startAbleLink(wifiSSID, wifiPassword);
        }
    };

    private View.OnClickListener askHelpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActionUtil.askForHelp(v.getContext());
        }
    };

    /**
     * Unlike skip, this exits without setting a result.
     */
    private View.OnClickListener bindLaterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bindFailedDialog != null) {
                bindFailedDialog.dismiss();
            }
            stopAbleLink();
            exitAddDevice();
        }
    };

    /**
     * A new dialog is created on every failure.
     */
    private void showBindFailedDialog() {
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            bindFailedDialog = new BindFailedDialog(getActivity(), R.style.CommonDialog);
            bindFailedDialog.setRetryClickListener(retryClickListener);
            bindFailedDialog.setBindLaterClickListener(bindLaterClickListener);
            bindFailedDialog.show();
        }
    }

    /**
     * Closes the scanner, the type chooser and the host activity by class.
     */
    private void exitAddDevice() {
        ActivityUtils.finishSingleActivityByClass(CaptureActivity.class);
        ActivityUtils.finishSingleActivityByClass(ChooseDeviceTypeActivity.class);
        ActivityUtils.finishSingleActivityByClass(AddDeviceActivity.class);
    }

    /**
     * Relies on subDomainName and deviceId from the last successful bind. On success it stops
     * AbleLink and exits; on failure it only shows a toast.
     */
    private void giveNameToDevice(final String nickName) {
        AC.bindMgr().changeName(subDomainName, deviceId, nickName, new VoidCallback() {
            @Override
            public void success() {
                /**
                 * 1、停掉able link；
                 * 2、退出添加设备；
                 */
                stopAbleLink();
                exitAddDevice();
            }

            @Override
            public void error(ACException e) {
                if (FragmentUtil.judgeGetActivityCanUse(AbleLinkFragment.this)) {
                    ToastUtil.show(getActivity(), getString(R.string.give_name_failed));
                }
            }
        });
    }

    /**
     * All three subscribers receive every EventBusBean on the main thread, and each one acts only
     * on its own type string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLink(EventBusBean eventBusBean) {
        if (eventBusBean.getType().equals("exit_smartlink")) {
            stopAbleLink();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNickName(EventBusBean eventBusBean) {
        if (eventBusBean.getType().equals("change_nickname")) {
            // The event content is used as the new nickname.
            giveNameToDevice(eventBusBean.getContent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retry(EventBusBean eventBusBean) {
        // Only stops AbleLink; this handler does not start it again.
        if (eventBusBean.getType().equals("retry_relate_net")) {
            stopAbleLink();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
