/*
 * Second sign-up or reset step: shows the phone number received from InputAccount, stores it under
 * "phone_number" and starts a 60-second resend countdown. It then validates the verification code
 * and password. Depending on the "sms_verify_for" mode, it registers the account and opens
 * MainActivity, or resets the password and returns to SignInUpActivity. The resend button and a
 * VERCODE_REPEAT error each restart the countdown through countDown. The shared handleError turns
 * cloud failures into toasts for the resend, register and reset calls.
 */
package cn.galbetia.laike.fragment.signIn;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.MainActivity;
import cn.galbetia.laike.activity.signIn.SignInUpActivity;
import cn.galbetia.laike.constant.ErrorCode;
import cn.galbetia.laike.manager.UserInfoManager;
import cn.galbetia.laike.utils.ActivityUtils;
import cn.galbetia.laike.utils.SPUtils;
import cn.galbetia.laike.utils.ToastUtil;
import cn.galbetia.laike.zxing.activity.CaptureActivity;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserInfo;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

public class SmsVerify extends Fragment {
    public static final String TAG = "SmsVerify";
    /**
     * Same numbers as InputAccount's constants, although InputAccount maps between them explicitly
     * rather than relying on that.
     */
    public static final int SIGN_UP = 1;
    public static final int RESET_PWD = 2;

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.askVerifyCode)
    Button askVerifyCode;
    /**
     * Order 0 makes the code validate before the password. When both are empty, errors.get(0) in
     * the listener is the code's message.
     */
    @NotEmpty(messageResId = R.string.vercode_cannot_empty)
    @Order(0)
    @BindView(R.id.verifyCode)
    EditText verifyCode;
    /**
     * Must be non-empty and also satisfy Saripaar's password rule; either failure stops signUp or
     * resetPassword from running.
     */
    @NotEmpty(messageResId = R.string.password_cannot_empty)
    @Password(messageResId = R.string.password_format_incorrect)
    @Order(1)
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.revealPassword)
    ImageView revealPassword;

    Validator validator;
    Unbinder unbinder;

    private int smsVerifyFor;
    /**
     * Holds only the most recently started timer, which is the one onDestroyView cancels.
     */
    private CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_verify, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smsVerifyFor = getArguments().getInt("sms_verify_for");
        validator = new Validator(this);
        validator.setValidationListener(validationListener);
        // Both the label and the stored preference take the number unchanged from the arguments,
        // already trimmed by InputAccount.
        phone.setText(getArguments().getString("phoneNumber"));
        SPUtils.setShareData(getActivity(), "phone_number", getArguments().getString("phoneNumber"));
        // Starts at once because InputAccount only opens this screen after a code was sent
        // successfully.
        countDown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbinding, so the latest timer stops touching the button once its views
        // are released.
        countDownTimer.cancel();
        unbinder.unbind();
    }

    @OnClick({R.id.done, R.id.revealPassword, R.id.askVerifyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.done:
                validator.validate();
                break;
            case R.id.revealPassword:
                revealPassword();
                break;
            case R.id.askVerifyCode:
                // Re-sends a code to the displayed number; the countdown restarts only after the
                // service reports success.
                askVerifyCode();
            default:
                break;
        }
    }

    private Validator.ValidationListener validationListener = new Validator.ValidationListener() {
        @Override
        public void onValidationSucceeded() {
            // A mode other than the two constants makes a successful validation do nothing.
            if (smsVerifyFor == SIGN_UP) {
                signUp();
            } else if (smsVerifyFor == RESET_PWD) {
                resetPassword();
            }
        }

        @Override
        public void onValidationFailed(List<ValidationError> errors) {
            // Shows only the first failure's first message, so the user fixes one field at a time.
            String msg = errors.get(0).getCollatedErrorMessage(getActivity());
            ToastUtil.show(getActivity(), msg.split("\n")[0]);
        }
    };

    private void askVerifyCode() {
        // Reads the number back from the label, which holds the value set in onViewCreated.
        AC.accountMgr().sendVerifyCode(phone.getText().toString(), 1, new VoidCallback() {

            @Override
            public void success() {
                countDown();
            }

            @Override
            public void error(ACException e) {
                handleError(e);
            }
        });
    }

    private void revealPassword() {
        // The activated state is the toggle's memory: activated shows the password as plain text,
        // and not activated masks it again.
        revealPassword.setActivated(!revealPassword.isActivated());
        password.setTransformationMethod(revealPassword.isActivated() ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
    }

    private void countDown() {
        // Sixty seconds, one tick per second. With 42000 ms left the button shows 42 and stays
        // disabled until onFinish. Each call starts a separate timer; the latest is cancelled in
        // onDestroyView. The null checks cover ticks of an earlier one after unbinding clears the
        // bound views.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != askVerifyCode) {
                    askVerifyCode.setText("重新获取(" + (millisUntilFinished / 1000) + ")");
                    askVerifyCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (null != askVerifyCode) {
                    askVerifyCode.setText(getString(R.string.ask_vercode));
                    askVerifyCode.setEnabled(true);
                }
            }
        }.start();
    }

    private void signUp() {
        // The phone, password and code come straight from the fields, none of them trimmed.
        AC.accountMgr().register("", phone.getText().toString(), password.getText().toString(), "", verifyCode.getText().toString(), new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo acUserInfo) {
                // Saves the phone as a sign-in does, opens MainActivity, closes any open
                // CaptureActivity, and finishes this host so it does not stay underneath.
                UserInfoManager.getInstance().savePhone(getActivity(), acUserInfo.getPhone());
                startActivity(new Intent(getActivity(), MainActivity.class));
                ActivityUtils.finishSingleActivityByClass(CaptureActivity.class);
                getActivity().finish();
            }

            @Override
            public void error(ACException e) {
                handleError(e);
            }
        });
    }

    private void resetPassword() {
        // Runs only after validation succeeds, so the code and password are non-empty here.
        AC.accountMgr().resetPassword(phone.getText().toString(), password.getText().toString(), verifyCode.getText().toString(), new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo acUserInfo) {
                // Goes back to SignInUpActivity so the user can sign in with the new password,
                // then finishes the current host, all only if it is still attached.
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    ToastUtil.show(fragmentActivity, getString(R.string.reset_pwd_success));
                    fragmentActivity.startActivity(new Intent(fragmentActivity, SignInUpActivity.class));
                    fragmentActivity.finish();
                }
            }

            @Override
            public void error(ACException e) {
                handleError(e);
            }
        });
    }

    private void handleError(ACException e) {
        switch (e.getErrorCode()) {
            // Each error code gets its own toast. VERCODE_REPEAT also restarts the countdown so
            // the resend button is disabled again, and other codes show the exception text.
            case ErrorCode.VERCODE_INCORRECT:
                ToastUtil.show(getActivity(), getString(R.string.vercode_incorrect));
                break;
            case ErrorCode.VERCODE_REPEAT:
                ToastUtil.show(getActivity(), getString(R.string.vercode_repeat));
                countDown();
                break;
            default:
                ToastUtil.show(getActivity(), e.toString());
        }
    }
}
