/*
 * Lists the user's devices that can be shared and opens SharedUser for the one tapped.
 * onViewCreated creates the adapter over shareableDevices and registers pull-to-refresh. Both
 * onActivityCreated and each refresh call fetchDeviceList, which loads bound devices from the AC
 * bind manager, stops the spinner and passes the result to handleDeviceList. From there
 * showShareableDeviceList converts the devices, drops those with isShared set, and switches
 * between the list hint and the no-device view. The add-device button leads to the QR scanner and
 * closes the host activity.
 */
package cn.galbetia.laike.fragment.deviceShare;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.adapter.ShareableDeviceListAdapter;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.utils.FragmentUtil;
import cn.galbetia.laike.utils.T;
import cn.galbetia.laike.utils.ToastUtil;
import cn.galbetia.laike.widget.ListItemDecoration;
import cn.galbetia.laike.zxing.activity.CaptureActivity;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserDevice;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ShareableDevice extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * TAG
     */
    public static final String TAG = "sharedDevice";
    /**
     * 控件绑定，当前页销毁时解除
     */
    Unbinder unbinder;
    /**
     * 设备列表
     */
    @BindView(R.id.shared_device_list)
    RecyclerView shareableDeviceList;
    /**
     * 下拉刷新控件
     */
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Shown instead of the choose-device hint when no shareable device remains; noShareableDevice
     * switches the two.
     */
    @BindView(R.id.no_shareable_device_view)
    LinearLayout noShareableDeviceView;

    /**
     * 没有设备时的添加设备按钮
     */
    @BindView(R.id.add_device)
    Button addDevice;
    /**
     * 需要显示的可分享设备列表
     */
    private ArrayList<Device> shareableDevices;
    /**
     * 需要显示的可分享设备列表适配器
     */
    private ShareableDeviceListAdapter shareableDeviceListAdapter;
    /**
     * 选择设备的提示
     */
    @BindView(R.id.hint)
    TextView chooseDeviceHint;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //绑定控件
        View view = inflater.inflate(R.layout.fragment_shareable_device, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAdapter();
        swipeLayout.setOnRefreshListener(this);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.share_device));
        // The first load turns the spinner on by hand because no pull gesture started it;
        // fetchDeviceList turns it off on both success and error.
        loading(true);
        fetchDeviceList();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除控件绑定
        unbinder.unbind();
    }


    @OnClick(R.id.add_device)
    public void onViewClicked(View view) {
        // Only add_device is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.add_device:
                addDevice();
                break;
        }
    }


    /**
     * 下拉刷新设备列表
     */
    @Override
    public void onRefresh() {
        // No loading(true) here, because the swipe gesture already shows the spinner.
        fetchDeviceList();
    }

    /**
     * 适配器点击事件
     */
    private ShareableDeviceListAdapter.OnItemClickListener onItemClickListener = new ShareableDeviceListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, Device item) {
            // The tapped device's subdomain, id, icon, name and owner id go to SharedUser under
            // these keys.
            Bundle bundle = new Bundle();
            bundle.putString("device_subdomain", item.getSubDomainName());
            bundle.putLong("device_id", item.getDeviceId());
            bundle.putInt("device_icon", item.getIcon());
            bundle.putString("device_name", item.getName());
            bundle.putLong("device_owner_id", item.getOwnerId());
            SharedUser sharedUser = new SharedUser();
            sharedUser.setArguments(bundle);
            FragmentUtil.replaceSupportFragment((AppCompatActivity) getActivity(), R.id.container, sharedUser, "SharedUser", true, true);
        }
    };

    /**
     * 设置适配器  显示adapter的方法
     */
    private void setAdapter() {
        // The adapter keeps this same list object, so later loads must clear and refill it in
        // place and call notifyDataSetChanged rather than assign a new list.
        shareableDevices = new ArrayList<>();
        shareableDeviceListAdapter = new ShareableDeviceListAdapter(shareableDevices);
        shareableDeviceListAdapter.setOnItemClickListener(onItemClickListener);
        shareableDeviceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        shareableDeviceList.addItemDecoration(new ListItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        shareableDeviceList.setAdapter(shareableDeviceListAdapter);
    }


    /**
     * 获取设备列表
     */
    private void fetchDeviceList() {

        // Both callbacks go through loading and noShareableDevice, which null-check the bound
        // views, so a reply that arrives after onDestroyView does not touch fields the binding
        // cleared.
        AC.bindMgr().listDevices(new PayloadCallback<List<ACUserDevice>>() {

            @Override
            public void success(List<ACUserDevice> devices) {
                loading(false);
                handleDeviceList(devices);
            }

            @Override
            public void error(ACException e) {
                loading(false);
                ToastUtil.show(getActivity(), e.toString());

            }

        });

    }

    /**
     * 没有设备或者设备列表是空的 的处理
     *
     * @param acUserDevices 设备列表
     */
    private void handleDeviceList(List<ACUserDevice> acUserDevices) {
        // An empty server list shows the no-device view and skips conversion. Devices of an
        // earlier load are cleared first.
        shareableDevices.clear();
        shareableDeviceListAdapter.notifyDataSetChanged();
        if (acUserDevices.size() == 0) {
            noShareableDevice(true);
        } else {
            noShareableDevice(false);
            showShareableDeviceList(acUserDevices);
        }
    }


    /**
     * 将ACUserDevice 转化成device 过滤
     */
    private void showShareableDeviceList(List<ACUserDevice> acUserDevices) {
        // Device.fromACUserDevice converts the server objects, then filter keeps only devices
        // whose isShared is false. For example, three devices of which two are marked shared give
        // one list row; if all three are marked shared, the no-device view is shown even though
        // the server list was not empty.
        ArrayList<Device> devices = Device.fromACUserDevice(getActivity(), acUserDevices);
        ArrayList<Device> filter = filter(devices);
        if (filter.size() == 0) {
            noShareableDevice(true);
        } else {
            noShareableDevice(false);
            shareableDevices.clear();
            shareableDevices.addAll(filter);
            shareableDeviceListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 过滤 根据isShared 标志位去除分享设备
     */
    private ArrayList<Device> filter(ArrayList<Device> devices) {
        ArrayList<Device> filter = new ArrayList<>();
        for (Device device : devices) {
            // The loop keeps the input order; only the isShared flag decides whether a device is
            // included.
            if (!device.isShared) {
                filter.add(device);
            }
        }
        return filter;
    }


    /**
     * swipeLayout  是否在刷新的判断
     *
     * @param refreshing true 在刷新  flase 没有刷新
     */
    private void loading(boolean refreshing) {
        // The null check lets a late server reply run after the binding's unbind has set
        // swipeLayout to null.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(refreshing);
        }

    }

    /**
     * 没有设备视图的控制
     *
     * @param show true 显示本身并且隐藏提示  false 与上面相反
     */
    private void noShareableDevice(boolean show) {
        // Both views get the same null check as in loading, and the hint and the no-device view
        // are always given opposite visibility.
        if (noShareableDeviceView != null) {
            noShareableDeviceView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (chooseDeviceHint != null) {
            chooseDeviceHint.setVisibility(show ? View.GONE : View.VISIBLE);
        }

    }


    /**
     * 添加设备
     */
    private void addDevice() {
        // scan() finishes the activity once the permission answer is handled, leaving the share
        // flow.
        scan();
    }

    /**
     * 扫描二维码
     */
    private void scan(){
        // Below API 23 permissions are granted at install, so the scanner starts at once; from M
        // on, RxPermissions requests all three at runtime and emits true only if every one is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@NonNull Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        getActivity().startActivity(new Intent(getActivity(), CaptureActivity.class));
                    } else {
                        T.showShort(getActivity(), getActivity().getString(R.string.tip_non_camera));
                    }
                    // This runs for both answers, so a denied permission still closes the activity
                    // after the toast.
                    getActivity().finish();
                }
            });

        } else {
            getActivity().startActivity(new Intent(getActivity(), CaptureActivity.class));
            getActivity().finish();
        }


    }
}
