/*
 * Shows the device-type selection screen inside AddDeviceActivity. onCreateView inflates the
 * layout and binds the two KeyValueComponent rows, and onActivityCreated sets the activity title.
 * A click on either row records an activator type on the host activity and replaces this fragment
 * with AddDeviceStep1 in the container. The binding made in onCreateView is released in
 * onDestroyView, so the bound fields can only be used between those two calls.
 */
package cn.galbetia.laike.fragment.addDevice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.AddDeviceActivity;
import cn.galbetia.laike.utils.FragmentUtil;
import cn.galbetia.laike.widget.KeyValueComponent;

public class DeviceTypeFragment extends Fragment {

    public static final String TAG = "DeviceTypeFragment";
    /**
     * 控件绑定，视图销毁时解除
     */
    Unbinder unbinder;
    /**
     * 空气净化器
     */
    @BindView(R.id.airPurifier)
    KeyValueComponent airPurifier;
    @BindView(R.id.airRefresh)
    KeyValueComponent airRefresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_type, container, false);
        // The Unbinder is kept so that onDestroyView can clear the field references bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.choose_device_type));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both rows take the same path: each writes 1 to deviceActivatorType and opens AddDeviceStep1,
     * so this method does not tell the next step which row was picked. The cast requires the host
     * to be an AddDeviceActivity; any other host throws ClassCastException.
     */
    @OnClick({R.id.airPurifier, R.id.airRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.airPurifier:
                ((AddDeviceActivity) getActivity()).deviceActivatorType = 1;
                // A new AddDeviceStep1 is created from its class and placed in R.id.container
                // under the tag "AddDeviceStep1"; the two boolean flags are passed to FragmentUtil
                // unchanged.
                FragmentUtil.replaceSupportFragment((AppCompatActivity) getActivity(), R.id.container, AddDeviceStep1.class, "AddDeviceStep1", true, true);
                break;
            case R.id.airRefresh:
                ((AddDeviceActivity) getActivity()).deviceActivatorType = 1;
                FragmentUtil.replaceSupportFragment((AppCompatActivity) getActivity(), R.id.container, AddDeviceStep1.class, "AddDeviceStep1", true, true);
                break;
        }
    }
}
