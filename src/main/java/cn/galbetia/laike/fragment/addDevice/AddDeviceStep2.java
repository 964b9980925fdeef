/*
 * Second add-device step. It fills an editable field with the SSID reported by
 * AC.deviceActivator() and collects the Wi-Fi password. On Next it replaces itself in
 * R.id.container with an AbleLinkFragment that receives both values as wifi_ssid and
 * wifi_password. Butter Knife binds the views in onCreateView and unbinds them in onDestroyView.
 */
package cn.galbetia.laike.fragment.addDevice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.utils.FragmentUtil;
import cn.galbetia.laike.utils.T;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.AC;

/**
 * 第二步填写wifi的ssid和密码
 */

public class AddDeviceStep2 extends Fragment {
    public static final String TAG = "AddDeviceStep2";

    @BindView(R.id.root)
    ScrollView rootView;
    @BindView(R.id.ssid)
    EditText ssid;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.next)
    Button next;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.step2_add_device, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "Not Found" is display text only. The Next button checks the live SSID again and puts
        // it in place of "Not Found" before passing it on.
        if (TextUtils.isEmpty(AC.deviceActivator().getSSID())){
            ssid.setText("Not Found");
        }else{
            ssid.setText(AC.deviceActivator().getSSID());
        }
        // The SSID is prefilled, so focus goes straight to the password.
        password.requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The switch acts only on R.id.password and R.id.next; any other id bound here does nothing.
     */
    @OnClick({2131755399, 2131755205, 2131755292})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.password:
                scrollToBottom();
                break;
            case R.id.next:
                // Wi-Fi is checked live rather than through the field. With no SSID the user gets
                // a toast and is sent back a screen.
                if (TextUtils.isEmpty(AC.deviceActivator().getSSID())){
                    T.showShort(getContext(), "请连接WIFI后重试");
                    getActivity().onBackPressed();
                }else {
                    if ("Not Found".equals(ssid.getText().toString())) {
                        ssid.setText(AC.deviceActivator().getSSID());
                    }
                    nextStep();
                }
                break;
        }
    }

    private void nextStep() {
        // An empty trimmed password only shows a prompt. Otherwise the trimmed field texts are
        // passed on, so any SSID the user edited is used as typed.
        if (TextUtils.isEmpty(password.getText().toString().trim())){
            ToastUtil.show(getActivity(), getString(R.string.input_wifi_pwd));
        } else {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(password.getWindowToken(), 0);
            Bundle bundle = new Bundle();
            bundle.putString("wifi_ssid", ssid.getText().toString().trim());
            bundle.putString("wifi_password", password.getText().toString().trim());
            AbleLinkFragment fragment = new AbleLinkFragment();
            fragment.setArguments(bundle);
            FragmentUtil.replaceSupportFragment((AppCompatActivity) (getActivity()), R.id.container, fragment, AbleLinkFragment.TAG, true, true);
        }
    }


    /**
     * Posts the scroll onto rootView's message queue 100 ms later instead of running it inside the
     * click. Focus returns to the password after scrolling.
     */
    private void scrollToBottom() {
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                rootView.fullScroll(View.FOCUS_DOWN);
                password.requestFocus();
            }
        }, 100);
    }
}
