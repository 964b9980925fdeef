/*
 * Final step of sharing a device. onCreate reads the subdomain, device id and phone number from
 * the arguments set by ShareToOthers and hides the host DeviceShareActivity's right button, and
 * onViewCreated shows the number. The share button asks the AC bind manager to bind the device to
 * the user with that number. On success a toast is shown and the whole activity is finished; on
 * failure a generic server-error toast appears and the page stays open for another try.
 */
package cn.galbetia.laike.fragment.deviceShare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.DeviceShareActivity;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;

public class ShareToOthersConfirm extends Fragment {
    public static final String TAG = "ShareToOthersConfirm";

    /**
     * 控件绑定，当前页销毁时解除
     */
    Unbinder unbinder;

    /**
     * 手机号
     */
    @BindView(R.id.phone)
    TextView phone;
    /**
     * 分享按钮
     */
    @BindView(R.id.share)
    Button share;
    /**
     * 设备子域名
     */
    private String subDomain;
    /**
     * 设备唯一ID
     */
    private long deviceId;


    /**
     * 手机号
     */
    private String phoneNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subDomain = getArguments().getString("device_subdomain");
        deviceId = getArguments().getLong("device_id");
        phoneNumber = getArguments().getString("phoneNumber");
        ((DeviceShareActivity) getActivity()).right.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_to_others_confirm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The number is shown here and not in onCreate, because the phone field is bound only in
        // onCreateView.
        phone.setText(phoneNumber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.share)
    public void onViewClicked() {
        //将设备分享给该手机号的用户
        AC.bindMgr().bindDeviceWithUser(subDomain, deviceId, phoneNumber, new VoidCallback() {
            @Override
            public void success() {
                ToastUtil.show(getActivity(),"添加成功");
                getActivity().finish();
            }

            @Override
            public void error(ACException e) {
                // Unlike ShareToOthers, which shows e.toString(), this shows a fixed server-error
                // string and no exception details.
                ToastUtil.show(getActivity(),getString(R.string.server_wrong_try_later));
            }
        });
    }
}
