/*
 * Lists the user's bound devices from the AC cloud service and keeps their live state in the
 * shared OverAllListDevice store. Each successful fetch fills the adapter, subscribes every device
 * to status, property and warning pushes, requests fast reporting and restarts a 10 s timer.
 * Fetches happen on activity creation, on every resume and on swipe-to-refresh. The push receivers
 * and the timer both update the store and post EventBus events for other screens. Tapping a
 * device, or a first fetch with exactly one device, opens DeviceControlActivity, and the menu item
 * or the empty-view button starts QR scanning.
 */
package cn.galbetia.laike.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.DeviceControlActivity;
import cn.galbetia.laike.activity.MainActivity;
import cn.galbetia.laike.adapter.DeviceListAdapter;
import cn.galbetia.laike.bean.EventBusBean;
import cn.galbetia.laike.devicecontrol.DevicePropertyManager;
import cn.galbetia.laike.devicecontrol.DeviceStatusManager;
import cn.galbetia.laike.devicecontrol.OverAllListDevice;
import cn.galbetia.laike.model.BreakDownBean;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.model.DeviceInfoBean;
import cn.galbetia.laike.model.DeviceProperty;
import cn.galbetia.laike.utils.FragmentUtil;
import cn.galbetia.laike.utils.L;
import cn.galbetia.laike.utils.T;
import cn.galbetia.laike.utils.ToastUtil;
import cn.galbetia.laike.widget.ListItemDecoration;
import cn.galbetia.laike.zxing.activity.CaptureActivity;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACDeviceDataMgr;
import com.accloud.service.ACException;
import com.accloud.service.ACUserDevice;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class DeviceListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "deviceListFragment";
    @BindView(R.id.recyclerView)
    RecyclerView rcvDeviceList;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Set by ButterKnife.bind in onCreateView. Unbinding in onDestroyView nulls the bound views,
     * which is why later callbacks check them for null.
     */
    Unbinder unbinder;

    private DeviceListAdapter deviceListAdapter;

    /**
     * True until the first list is shown, so the automatic jump to a single device's control
     * screen happens at most once per fragment instance.
     */
    private boolean isJump = true;

    /**
     * The latest list returned by the cloud. It is null until a fetch succeeds, and onDestroy uses
     * it to cancel subscriptions.
     */
    private List<ACUserDevice> mAcUserDevices;

    /**
     * Timer and task are recreated together, because a cancelled Timer or an already scheduled
     * TimerTask cannot be scheduled again. stopTimer nulls both so that startTimer builds fresh
     * ones.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * 接收后台透传的数据
     */
    private ACDeviceDataMgr.PropertyReceiver mPropertyReceiver = new ACDeviceDataMgr.PropertyReceiver() {
        @Override
        public void onPropertyReceive(String connId, long deviceId, String property) {
            L.e(connId + "属性上报");
            Gson gson = new Gson();
            // The pushed JSON is parsed and stored before the event is posted, so subscribers that
            // read the store see the new values.
            DeviceProperty deviceProperty = gson.fromJson(property, DeviceProperty.class);
            OverAllListDevice.getInstance().updataDeviceInfoToList(connId,deviceId,deviceProperty);
            //发送属性给EventBus
            DeviceInfoBean deviceInfoBean = new DeviceInfoBean(connId, deviceId, deviceProperty);
            EventBus.getDefault().post(deviceInfoBean);

            // Only devices already in the store get a fresh lastRespTime. taskGetOnlineStatus
            // compares this stamp against its 30 s limit, so any property push keeps a device
            // online.
            if (OverAllListDevice.getInstance().getDevice(connId, deviceId) != null) {
                OverAllListDevice.getInstance().getDevice(connId, deviceId).lastRespTime = System.currentTimeMillis();
                OverAllListDevice.getInstance().setDeviceOnlineStatus(connId, deviceId, true);
                EventBus.getDefault().post(new EventBusBean("DEVICE_ONLINE_STATUS", "", true));
            }

        }
    };
    /**
     * 设备上下线状态
     */
    private ACDeviceDataMgr.OnlineStatusListener mOnlineStatusListener = new ACDeviceDataMgr.OnlineStatusListener() {
        @Override
        public void onStatusChanged(String connId, long deviceId, boolean online) {
            // Cloud online changes update the store directly. Unlike the timer's events, the
            // posted event carries no device id.
            OverAllListDevice.getInstance().setDeviceOnlineStatus(connId, deviceId, online);
            EventBus.getDefault().post(new EventBusBean("DEVICE_ONLINE_STATUS", "", online));
        }
    };

    /**
     * 设备故障监听
     */
    private ACDeviceDataMgr.WarningReceiver warnReceiver = new ACDeviceDataMgr.WarningReceiver() {
        @Override
        public void onWarningReceive(String connId, long deviceId, String warnPayload) {
            Gson gson = new Gson();
            BreakDownBean breakDownBean = gson.fromJson(warnPayload, BreakDownBean.class);
            // The device id and connId from the callback are set on the parsed bean so that
            // listeners can tell which device it belongs to.
            breakDownBean.setDeviceId(deviceId);
            breakDownBean.setSubDomin(connId);
            OverAllListDevice.getInstance().updataBreakDownToList(connId, deviceId, breakDownBean);
            EventBus.getDefault().post(breakDownBean);
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are never called.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_device_list, container, false);
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            getActivity().setTitle(getString(R.string.device_list));
        }
        unbinder = ButterKnife.bind(this, rootView);
        // Binding must come first, because the adapter setup uses rcvDeviceList. The timer starts
        // here and is restarted on each displayed fetch.
        setDeviceListAdapter();
        startTimer();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (FragmentUtil.judgeGetActivityCanUse(this)) {

            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            // The spinner is shown by hand because this first fetch is started from code, not by a
            // swipe. Both fetch callbacks turn it off.
            swipeLayout.setRefreshing(true);
            // These receivers stay registered until onDestroyView removes the first two and
            // onDestroy removes all three.
            AC.deviceDataMgr().registerPropertyReceiver(mPropertyReceiver);
            AC.deviceDataMgr().registerOnlineStatusListener(mOnlineStatusListener);
            AC.deviceDataMgr().registerWarningReceiver(warnReceiver);

            /**
             * 数据透传订阅
             */
            onRefresh();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the hosting activity hides or shows this fragment, and resets the title either
        // way.
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            getActivity().setTitle(getString(R.string.device_list));
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        /**
         * 反注册数据透传
         */
        AC.deviceDataMgr().unregisterPropertyReceiver(mPropertyReceiver);
        AC.deviceDataMgr().unregisterOnlineStatusListener(mOnlineStatusListener);
        unbinder.unbind();


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_device_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_device) {
            scan();
        }
        // The add item is handled, but the superclass result is still returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        fetchDeviceList();
    }

    @OnClick(R.id.tv_add_device)
    public void onViewClicked() {
        scan();
    }

    /**
     * On Android 6.0 and later, camera and storage access are runtime permissions. RxPermissions
     * asks for all three and emits true only when every one is granted. Earlier versions go
     * straight to CaptureActivity.
     */
    private void scan() {
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean result) throws Exception {
                        if (result) {
                            getActivity().startActivity(new Intent(getActivity(), CaptureActivity.class));
                        } else {
                            T.showShort(getActivity(), getActivity().getString(R.string.tip_non_camera));
                        }
                    }
                });
            } else {
                getActivity().startActivity(new Intent(getActivity(), CaptureActivity.class));
            }
        }

    }

    /**
     * 已经绑定的设备
     */
    public void fetchDeviceList() {
        // The call is asynchronous, so its callbacks may arrive after the view is destroyed. That
        // is why they check swipeLayout and the activity before touching the UI.
        AC.bindMgr().listDevicesWithStatus(new PayloadCallback<List<ACUserDevice>>() {
            @Override
            public void success(List<ACUserDevice> devices) {
                // Stored even when the activity is gone, so that onDestroy can still unsubscribe
                // these devices.
                mAcUserDevices = devices;
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                // Once the fragment is gone its timer stays stopped.
                if (FragmentUtil.judgeGetActivityCanUse(DeviceListFragment.this)) {
                    showDeviceList(devices);
                }
            }

            @Override
            public void error(ACException e) {
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                if (FragmentUtil.judgeGetActivityCanUse(DeviceListFragment.this)) {
                    ToastUtil.show(getActivity(), e.toString());
                }
            }
        });
    }

    /**
     * 展示已经绑定的设备列表
     *
     * @param devices
     */
    private void showDeviceList(List<ACUserDevice> devices) {
        // Stopping first is required, because startTimer would otherwise try to schedule the
        // already scheduled task, which Timer rejects. The first tick follows about 10 s after
        // each displayed fetch.
        stopTimer();
        startTimer();
        deviceListAdapter.notifyDataSetChanged();
        // An empty list shows emptyView and hides the list, and a non-empty list does the reverse.
        showEmptyView(devices.size() == 0);

        /**
         * 设备订阅
         */
        subscribeDeviceID(devices);

        // The cloud devices are converted and merged into the shared store, which also backs the
        // adapter and the timer's checks.
        OverAllListDevice.getInstance().addDeviceToList(Device.fromACUserDevice(getActivity(), devices));
        ArrayList<Device> deviceList = OverAllListDevice.getInstance().getDeviceList();
        if (deviceList != null && deviceList.size() > 0) {
            speedUp(deviceList);
        }

        // Example: if the first fetch returns one device, position 0 is opened. If it returns two
        // devices, nothing opens. Either way, later fetches never jump.
        if (isJump) {
            if (devices.size() == 1) {
                gotoControlActivity(0, Device.fromACUserDevice(getActivity(), devices).get(0));
            }
            isJump = false;
        }
    }

    /**
     * 设备订阅
     * <p>
     * 设备属性
     * 设备断线
     * 设备故障
     *
     * @param userAcUserDevices
     */
    private void subscribeDeviceID(List<ACUserDevice> userAcUserDevices) {
        // Each device gets three subscriptions: online status by id, and properties and warnings
        // by subdomain and id. Their pushes arrive through the receivers registered in
        // onActivityCreated.
        for (ACUserDevice device : userAcUserDevices) {
            L.e(device.getSubDomain() + "设备订阅");
            //设备断线
            DeviceStatusManager.getInstance().subscribeDeviceStatus(device.getDeviceId());
            //设备属性
            DevicePropertyManager.getInstance().subscribeDeviceProperty(device.getSubDomain(), device.getDeviceId());
            //设备故障
            DevicePropertyManager.getInstance().subscribeSubscribeWarning(device.getSubDomain(), device.getDeviceId());
        }
    }

    /**
     * Null is skipped because onDestroy may run before any fetch succeeds. Status and property
     * subscriptions are removed per device, then all warning subscriptions are removed at once.
     */
    private void unSubscribeDeviceID(List<ACUserDevice> userAcUserDevices) {
        if (userAcUserDevices != null) {
            for (ACUserDevice device : userAcUserDevices) {
                //设备断线
                DeviceStatusManager.getInstance().unSubscribeDeviceStatus(device.getDeviceId());
                DevicePropertyManager.getInstance().unSubscribeDeviceProperty(device.getSubDomain(), device.getDeviceId());
            }
            AC.deviceDataMgr().unSubscribeAllWarning();
        }
    }

    private void showEmptyView(boolean isShow) {
        if (emptyView != null) {
            emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (rcvDeviceList != null) {
            rcvDeviceList.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The adapter wraps the store's device list, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private void setDeviceListAdapter() {
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            deviceListAdapter = new DeviceListAdapter(OverAllListDevice.getInstance().getDeviceList());
            deviceListAdapter.setOnItemClickListener(onItemClickListener);
            rcvDeviceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rcvDeviceList.addItemDecoration(new ListItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            if (rcvDeviceList != null) {
                rcvDeviceList.setAdapter(deviceListAdapter);
            }
        }
    }

    private DeviceListAdapter.OnItemClickListener onItemClickListener = new DeviceListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, Device device) {
            gotoControlActivity(position, device);
        }
    };

    private void gotoControlActivity(int position, Device device) {
        // The control screen opens first with whatever breakdown is cached. A fresh warning fetch,
        // if one is needed, reaches that screen later through the posted BreakDownBean.
        gotoControlView(position, device);
        //先上拉故障
        if (!OverAllListDevice.getInstance().judgeBreakDownIsContain(device.getSubDomainName(), device.getDeviceId())) {
            /**
             * 设备故障查询
             */
            AC.deviceDataMgr().fetchWarningStatus(device.getSubDomainName(), device.getDeviceId(), new PayloadCallback<String>() {
                @Override
                public void success(String payload) {
                    // Parsed and tagged with the tapped device before being stored, in the same
                    // way as warnReceiver. On error nothing is stored or posted.
                    Gson gson = new Gson();
                    BreakDownBean breakDownBean = gson.fromJson(payload, BreakDownBean.class);
                    breakDownBean.setDeviceId(device.getDeviceId());
                    breakDownBean.setSubDomin(device.getSubDomainName());

                    OverAllListDevice.getInstance().updataBreakDownToList(device.getSubDomainName(), device.getDeviceId(), breakDownBean);
                    EventBus.getDefault().post(breakDownBean);
                }

                @Override
                public void error(ACException e) {

                }
            });
        }
    }

    private void gotoControlView(int position, Device device) {
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            Intent intent = new Intent(getActivity(), DeviceControlActivity.class);
            // The device extra is looked up by list position, while property and breakdown are
            // looked up by subdomain and id, so position must match the store's order.
            intent.putExtra("device_data", OverAllListDevice.getInstance().followPositionGetDevice(position));
            intent.putExtra("device_property_data", OverAllListDevice.getInstance().getDeviceProperty(device.getSubDomainName(), device.getDeviceId()));
            intent.putExtra("device_break_down", OverAllListDevice.getInstance().getBreakDown(device.getSubDomainName(), device.getDeviceId()));
            getActivity().startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receivers, subscriptions and timer set up earlier, and swallows any
        // exception raised while doing so.
        try {
            AC.deviceDataMgr().unregisterPropertyReceiver(mPropertyReceiver);
            AC.deviceDataMgr().unregisterOnlineStatusListener(mOnlineStatusListener);
            AC.deviceDataMgr().unregisterWarningReceiver(warnReceiver);
            unSubscribeDeviceID(mAcUserDevices);
            stopTimer();
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        // Refetches on every return to the screen, on top of the fetch from onActivityCreated.
        onRefresh();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void startTimer() {
        try {
            if (mTimer == null) {
                mTimer = new Timer();
            }
            if (mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        taskGetOnlineStatus();
                    }
                };
            }
            // The first run comes after 10001 ms and then every 10000 ms, on the Timer's own
            // background thread rather than the UI thread.
            if (mTimer != null && mTimerTask != null)
                mTimer.schedule(mTimerTask, 10001, 10000);
        } catch (Exception e) {
            Log.i("start timer exception", e.getMessage());
        }
    }

    private void taskGetOnlineStatus() {
        ArrayList<Device> deviceList = OverAllListDevice.getInstance().getDeviceList();
        if (deviceList != null && deviceList.size() > 0) {
            for (Device device : deviceList) {
                // A device counts as offline once its last property push is more than 30 s old. A
                // lastRespTime 40 s ago marks it offline and requests fast reporting again, while
                // one 12 s ago marks it online. Both branches post a per-device event on every
                // tick.
                if (System.currentTimeMillis() - device.lastRespTime > 30 * 1000) {
                    // Devices are marked offline whatever the fragment's state, as online marking
                    // below is, so an open control screen sees it too.
                    L.e("设备离线" + device.getSubDomainName() + "---" + device.getDeviceId());
                    OverAllListDevice.getInstance().setDeviceOnlineStatus(device.getSubDomainName(), device.deviceId, false);
                    EventBus.getDefault().post(new EventBusBean("" + device.deviceId, "DEVICE_ONLINE_STATUS", "", false));
                    singleDeviceSpeedUp(device);
                } else {
                    L.e("设备在线" + device.getSubDomainName() + "---" + device.getDeviceId());
                    OverAllListDevice.getInstance().setDeviceOnlineStatus(device.getSubDomainName(), device.deviceId, true);
                    EventBus.getDefault().post(new EventBusBean("" + device.deviceId, "DEVICE_ONLINE_STATUS", "", true));

                }

            }
        }

    }

    /**
     * Asks the cloud to enable fast property reporting for every stored device. The results are
     * only logged.
     */
    private void speedUp(ArrayList<Device> deviceList) {
        L.e("加速上报");
        for (Device device : deviceList) {
            AC.deviceDataMgr().enableDeviceFastReport(device.getSubDomainName(), device.getDeviceId(), 5, new VoidCallback() {
                @Override
                public void success() {
                    L.e("加速上报成功");
                }

                @Override
                public void error(ACException e) {
                    L.e("加速上报失败" + "--" + device.getSubDomainName() + "---" + e.getMessage());
                }
            });
        }

    }

    /**
     * Sends the same request as speedUp for one device, which the timer uses for a device it has
     * just marked offline. A null device is ignored.
     */
    private void singleDeviceSpeedUp(Device device) {
        if(device != null){
            AC.deviceDataMgr().enableDeviceFastReport(device.getSubDomainName(), device.getDeviceId(), 5, new VoidCallback() {
                @Override
                public void success() {
                    L.e("加速上报成功");
                }

                @Override
                public void error(ACException e) {
                    L.e("加速上报失败" + "--" + device.getSubDomainName() + "---" + e.getMessage());
                }
            });
        }
    }

    private void stopTimer() {
        try {
            if (mTimer != null) {
                // purge drops cancelled tasks from the queue before cancel ends the timer thread.
                // Both fields are then nulled so startTimer can recreate them.
                mTimer.purge();
                mTimer.cancel();
                mTimer = null;
            }
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
        } catch (Exception e) {
            Log.i("stop timer exception", e.getMessage());
        }
    }
}
