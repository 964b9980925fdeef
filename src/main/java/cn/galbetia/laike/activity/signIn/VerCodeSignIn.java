/*
 * Signs a user in with a phone number and an SMS verification code. Tapping the ask button sends a
 * code through the account manager and, only if the send succeeds, starts a 60-second countdown
 * that locks the button. Tapping sign-in runs the Saripaar validator over both fields and, on
 * success, calls loginWithVerifyCode. Both requests report failures through handleError, and a
 * successful login saves the phone number before passing the user info to ActionUtil.
 */
package cn.galbetia.laike.activity.signIn;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.constant.Config;
import cn.galbetia.laike.constant.ErrorCode;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.SPUtils;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserInfo;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.util.List;

public class VerCodeSignIn extends BaseActivity {


    @BindView(R.id.phone)
    @NotEmpty(messageResId = R.string.phone_cannot_empty)
    @Order(0)
    EditText phone;
    @BindView(R.id.askVerifyCode)
    Button askVerifyCode;
    @BindView(R.id.password)
    @NotEmpty(messageResId = R.string.vercode_cannot_empty)
    @Order(1)
    EditText password;
    @BindView(R.id.signIn)
    Button signIn;

    /**
     * Built in onCreate after the views are bound, and run from the sign-in click. Its result goes
     * to validationListener.
     */
    Validator validator;
    /**
     * Stays null until the first code has been sent successfully. onDestroy cancels it, so no tick
     * updates the button after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    private Validator.ValidationListener validationListener = new Validator.ValidationListener() {
        @Override
        public void onValidationSucceeded() {
            verCodeSignIn();
        }

        @Override
        public void onValidationFailed(List<ValidationError> errors) {
            // Only the first error is shown. If both fields are empty, the user sees the phone
            // message because the phone field has the lower @Order.
            final String msg = errors.get(0).getCollatedErrorMessage(VerCodeSignIn.this);
            ToastUtil.show(VerCodeSignIn.this, msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the validator is built and before any click handler reads
        // phone or password.
        ButterKnife.bind(this);
        setTitle(getString(R.string.vercode_signin));
        validator = new Validator(this);
        validator.setValidationListener(validationListener);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_vercode_signin;
    }

    @OnClick({R.id.signIn, R.id.askVerifyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signIn:
                validator.validate();
                break;
            case R.id.askVerifyCode:
                askVerifyCode();
                break;
        }
    }

    private void askVerifyCode() {
        // The phone is checked by hand here because the validator only runs for sign-in. The text
        // is trimmed, so a phone field holding only spaces counts as empty.
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtil.show(this, getString(R.string.phone_cannot_empty));
        } else {
            // The countdown starts only in success(). A failed send leaves the button enabled so
            // the user can retry at once.
            AC.accountMgr().sendVerifyCode(phone.getText().toString().trim(), Config.SMS_TEMPLATE_VERCODE_SIGN_IN, new VoidCallback() {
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
    }

    /**
     * Shared by the send-code and login callbacks. Error codes other than the two known ones are
     * shown as the exception's toString().
     */
    private void handleError(ACException e) {
        switch (e.getErrorCode()) {
            case ErrorCode.ACCOUNT_INVALID:
                ToastUtil.show(VerCodeSignIn.this, getString(R.string.account_invalid));
                break;
            case ErrorCode.VERCODE_INCORRECT:
                ToastUtil.show(VerCodeSignIn.this, getString(R.string.vercode_incorrect));
                break;
            default:
                ToastUtil.show(VerCodeSignIn.this, e.toString());
                break;
        }
    }

    private void verCodeSignIn() {
        // Both values are trimmed the same way as in askVerifyCode, so leading or trailing spaces
        // never reach the server.
        AC.accountMgr().loginWithVerifyCode(phone.getText().toString().trim(), password.getText().toString().trim(), new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo acUserInfo) {
                // Saves the phone under "phone_number", as SignInActivity does, for the
                // change-password screen.
                SPUtils.setShareData(VerCodeSignIn.this, "phone_number", phone.getText().toString().trim());
                ActionUtil.handleSignInSuccess(VerCodeSignIn.this, acUserInfo);
            }

            @Override
            public void error(ACException e) {
                handleError(e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because the timer does not exist unless a code was sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void countDown() {
        // The button is disabled first, so no second request can be made while the countdown runs.
        askVerifyCode.setEnabled(false);
        // Runs for 60 seconds in total, with one tick each second.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down: with 59,400 ms left the button reads "(59)", and
                // with 900 ms left it reads "(0)".
                askVerifyCode.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Restores the original label and re-enables the button, so a new code can be
                // requested.
                askVerifyCode.setText(getString(R.string.ask_vercode));
                askVerifyCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }


}
