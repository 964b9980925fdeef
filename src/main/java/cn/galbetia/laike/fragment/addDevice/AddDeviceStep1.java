/*
 * First screen of adding a device: it shows the step-one layout and sets the add-device title. A
 * tap on next replaces it in the container with AddDeviceStep2.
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
import cn.galbetia.laike.utils.FragmentUtil;

/**
 * 第一步让净水器进入配网模式
 */
public class AddDeviceStep1 extends Fragment {
    public static final String TAG = "AddDeviceStep1";
    /**
     * Set in onCreateView and released in onDestroyView; the next click is bound only between the
     * two.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_device_step1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.add_device));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        // The step is added to the back stack with animation, so back returns to this step; the
        // host must be an AppCompatActivity for the cast to hold.
        FragmentUtil.replaceSupportFragment((AppCompatActivity) getActivity(), R.id.container, AddDeviceStep2.class, AddDeviceStep2.TAG, true, true);
    }
}
