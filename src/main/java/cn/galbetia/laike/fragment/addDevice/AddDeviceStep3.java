/*
 * Third add-device step. It shows a fixed layout and, on Next, passes the wifi_ssid and
 * wifi_password arguments it was given unchanged to a new AbleLinkFragment that replaces it in
 * R.id.container. Its host must be AddDeviceActivity, and its arguments must be set.
 */
package cn.galbetia.laike.fragment.addDevice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.AddDeviceActivity;
import cn.galbetia.laike.utils.FragmentUtil;

public class AddDeviceStep3 extends Fragment {
    public static final String TAG = "AddDeviceStep3";
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.step3_add_device, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AddDeviceActivity)(getActivity())).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AddDeviceActivity)(getActivity())).left.setVisibility(View.GONE);
        ((AddDeviceActivity)(getActivity())).title.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        // Values are copied as they are, so a missing key passes on null to AbleLinkFragment.
        Bundle bundle = new Bundle();
        bundle.putString("wifi_ssid", getArguments().getString("wifi_ssid"));
        bundle.putString("wifi_password", getArguments().getString("wifi_password"));
        AbleLinkFragment fragment = new AbleLinkFragment();
        fragment.setArguments(bundle);
        FragmentUtil.replaceSupportFragment((AppCompatActivity) (getActivity()), R.id.container,fragment, AbleLinkFragment.TAG, true, true);
    }
}
