/*
 * Collects the phone number of the user a device will be shared with. onCreate reads the device
 * subdomain and id from the arguments, and onViewCreated focuses the phone field and shows the
 * keyboard. onActivityCreated turns the host DeviceShareActivity's right header button into a
 * confirm button. Pressing it runs checkExist, which asks the AC account service whether the
 * trimmed number has an account. If it does, shareToOthersConfirm hands the subdomain, id and
 * number to ShareToOthersConfirm; otherwise a single-button dialog reports that the user was not
 * found.
 */
package cn.galbetia.laike.fragment.deviceShare;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.DeviceShareActivity;
import cn.galbetia.laike.dialog.SingleBtnDialog;
import cn.galbetia.laike.utils.FragmentUtil;
import cn.galbetia.laike.utils.KeyBoardUtil;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;

public class ShareToOthers extends Fragment {

    public static final String TAG = "ShareToOthers";
    /**
     * 控件绑定，当前页销毁时解除
     */
    Unbinder unbinder;
    /**
     * phone
     */
    @BindView(R.id.phone)
    EditText phone;
    /**
     * 设备子域名
     */
    private String subDomain;
    /**
     * 设备唯一ID
     */
    private long deviceId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply arguments with the keys "device_subdomain" and "device_id"; with
        // no arguments getArguments() returns null and this line throws, and a missing "device_id"
        // reads as 0.
        subDomain = getArguments().getString("device_subdomain");
        deviceId = getArguments().getLong("device_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_share_to_others, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Handler is created on the main thread, so the runnable runs there 200 ms later and
        // uses the bound phone field at that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                phone.requestFocus();
                KeyBoardUtil.show(phone);
            }
        }, 200);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.add_sharing_user));
        ((DeviceShareActivity) getActivity()).right.setVisibility(View.VISIBLE);
        ((DeviceShareActivity) getActivity()).right.setText("确定");
        ((DeviceShareActivity) getActivity()).right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkExist();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 检查要添加的用户是否存在
     */
    private void checkExist() {
        // The text is trimmed before the check, so whitespace-only input counts as empty: "  "
        // shows the phone_cannot_empty toast and makes no network call.
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtil.show(getActivity(), getString(R.string.phone_cannot_empty));
        } else {
            // The trimmed text is read again in shareToOthersConfirm, so the number passed on is
            // whatever the field holds when the reply arrives.
            AC.accountMgr().checkExist(phone.getText().toString().trim(), new PayloadCallback<Boolean>() {
                @Override
                public void success(Boolean exists) {
                    if (exists){
                        shareToOthersConfirm();
                    }else{
                        userNotFind();
                    }
                }

                @Override
                public void error(ACException e) {
                    // On a failed lookup the exception's toString is shown in a toast and no retry
                    // is made; the user can press the button again.
                    ToastUtil.show(getActivity(),e.toString());
                }
            });
        }
    }

    //确认分享
    private void shareToOthersConfirm(){
        // These keys match the ones ShareToOthersConfirm.onCreate reads; "phoneNumber" is added to
        // the two keys this fragment itself received.
        Bundle bundle = new Bundle();
        bundle.putString("device_subdomain", subDomain);
        bundle.putLong("device_id", deviceId);
        bundle.putString("phoneNumber", phone.getText().toString().trim());
        ShareToOthersConfirm shareToOthersConfirm = new ShareToOthersConfirm();
        shareToOthersConfirm.setArguments(bundle);
        FragmentUtil.replaceSupportFragment((AppCompatActivity) getActivity(), R.id.container, shareToOthersConfirm, "ShareToOthersConfirm", true, true);
    }

    private void userNotFind() {
        // The dialog only informs the user; the phone field keeps its text so the number can be
        // corrected and checked again.
        SingleBtnDialog singleBtnDialog = new SingleBtnDialog(getActivity(), getString(R.string.user_not_find));
        singleBtnDialog.show();
    }
}
