/*
 * Collects a phone number and, after checking it is not empty, asks the cloud account service
 * whether that account exists. The mode passed in the arguments (SIGN_UP or RESET_PWD) decides the
 * result: an error toast, a dialog, or a request for a verification code. Control runs from the
 * next button through the validator and its listener into checkExist, then handleExist, then
 * askVerifyCode. A code sent successfully replaces the container with SmsVerify, passing the
 * trimmed phone number and the matching SmsVerify mode. onViewCreated must create the validator
 * before any click, since onViewClicked uses it directly.
 */
package cn.galbetia.laike.fragment.signIn;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.constant.ErrorCode;
import cn.galbetia.laike.dialog.SingleBtnDialog;
import cn.galbetia.laike.utils.FragmentUtil;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class InputAccount extends Fragment {
    public static final String TAG = "InputAccount";
    /**
     * Possible values of the "input_account_for" argument. SIGN_UP needs an unused number and
     * RESET_PWD needs an existing one.
     */
    public static final int SIGN_UP = 1;
    public static final int RESET_PWD = 2;
    /**
     * Read once in onViewCreated. Any value other than the two constants makes handleExist take no
     * branch, so nothing happens after the existence check.
     */
    private int inputAccountFor;

    /**
     * Read by the Saripaar validator; blank text fails with this message and stops the flow before
     * any network call.
     */
    @NotEmpty(messageResId = R.string.phone_cannot_empty)
    @BindView(R.id.phone)
    EditText phone;

    /**
     * Released in onDestroyView so the bound views are not kept after the view is gone.
     */
    Unbinder unbinder;

    Validator validator;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires an arguments bundle set before the fragment is shown. A missing key reads as 0,
        // which matches neither mode.
        inputAccountFor = getArguments().getInt("input_account_for");
        validator = new Validator(this);
        validator.setValidationListener(validationListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Declared as a field, so it already exists when onViewCreated hands it to the validator.
     */
    private Validator.ValidationListener validationListener = new Validator.ValidationListener() {
        @Override
        public void onValidationSucceeded() {
            checkExist();

        }

        @Override
        public void onValidationFailed(List<ValidationError> errors) {
            // Only the first failing field is reported, and only the first line of its collated
            // messages is shown.
            String msg = errors.get(0).getCollatedErrorMessage(getActivity());
            ToastUtil.show(getActivity(), msg.split("\n")[0]);
        }
    };

    @OnClick(R.id.next)
    public void onViewClicked() {
        validator.validate();
    }

    private void checkExist() {
        // The number is trimmed here and again before sending the code, so " 138… " and "138…" are
        // treated as the same account.
        AC.accountMgr().checkExist(phone.getText().toString().trim(), new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean exist) {
                handleExist(exist);
            }

            @Override
            public void error(ACException e) {
                handleError(e);
            }
        });
    }

    private void handleExist(Boolean exist) {
        // Four cases: existing with SIGN_UP is rejected, missing with RESET_PWD gets a dialog, and
        // the other two go on to request a code.
        if (exist && inputAccountFor == SIGN_UP) {
            ToastUtil.show(getActivity(), getString(R.string.user_exist));
        } else if (exist && inputAccountFor == RESET_PWD) {
            askVerifyCode();
        } else if (!exist && inputAccountFor == SIGN_UP) {
            askVerifyCode();
        } else if (!exist && inputAccountFor == RESET_PWD) {
            SingleBtnDialog userUnExistDialog = new SingleBtnDialog(getActivity(), getString(R.string.user_not_exist));
            userUnExistDialog.show();
        }
    }

    private void askVerifyCode() {
        AC.accountMgr().sendVerifyCode(phone.getText().toString().trim(),
                1,
                new VoidCallback() {

                    @Override
                    public void success() {
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneNumber", phone.getText().toString().trim());
                        // Maps this fragment's mode onto SmsVerify's own constants instead of
                        // passing the raw value through.
                        bundle.putInt("sms_verify_for", inputAccountFor == SIGN_UP ? SmsVerify.SIGN_UP : SmsVerify.RESET_PWD);
                        SmsVerify smsVerify = new SmsVerify();
                        smsVerify.setArguments(bundle);
                        FragmentUtil.replaceSupportFragment(((AppCompatActivity) getActivity()), R.id.container, smsVerify, SmsVerify.TAG, true, true);
                    }

                    @Override
                    public void error(ACException e) {
                        handleError(e);
                    }
                });
    }

    private void handleError(ACException e) {
        // Only ACCOUNT_INVALID gets a localized message. Any other failure from either cloud call
        // shows the exception's text.
        switch (e.getErrorCode()) {
            case ErrorCode.ACCOUNT_INVALID:
                ToastUtil.show(getActivity(), getString(R.string.account_invalid));
                break;
            default:
                ToastUtil.show(getActivity(), e.toString());
        }
    }
}
