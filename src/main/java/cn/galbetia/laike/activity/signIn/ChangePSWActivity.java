/*
 * Lets the user set a new password with an SMS code sent to the phone number stored in shared
 * preferences under "phone_number". Tapping the request button asks the cloud account manager to
 * send a code. When the send succeeds, or the server says codes are requested too often, a
 * 60-second countdown disables that button. Tapping done runs Saripaar validation over the code
 * and password fields. Only when validation passes does resetPassword send phone, password and
 * code, and on success the user is sent back to the sign-in screen. Failures from both server
 * calls go through handleError, which turns known error codes into messages.
 */
package cn.galbetia.laike.activity.signIn;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.constant.Config;
import cn.galbetia.laike.constant.ErrorCode;
import cn.galbetia.laike.utils.ActivityUtils;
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
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

/**
 * @Description 修改密码
 */
public class ChangePSWActivity extends BaseActivity {
    /**
     * Order 0 makes the code field checked before the password. Since a failure toasts only the
     * first error, this order decides which message the user sees when both fields are wrong.
     */
    @NotEmpty(messageResId = R.string.vercode_cannot_empty)
    @Order(0)
    @BindView(R.id.verifyCode)
    EditText mVerifyCode;
    @BindView(R.id.askVerifyCode)
    Button mAskVerifyCode;
    /**
     * An empty password fails both NotEmpty and Password, so this field can carry more than one
     * rule message in a single error.
     */
    @NotEmpty(messageResId = R.string.password_cannot_empty)
    @Order(1)
    @Password(messageResId = R.string.password_format_incorrect)
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.revealPassword)
    ImageView mRevealPassword;
    @BindView(R.id.done)
    Button mDone;
    @BindView(R.id.devideline)
    TextView mDevideline;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.phone)
    TextView mPhone;

    /**
     * Created in onCreate and wired to validationListener, so done clicks always reach
     * resetPassword or a toast through that listener.
     */
    private Validator validator;
    /**
     * Holds the most recently started countdown so onDestroy can cancel it. It stays null until a
     * code has been requested.
     */
    private CountDownTimer countDownTimer;
    private Validator.ValidationListener validationListener = new Validator.ValidationListener() {
        @Override
        public void onValidationSucceeded() {
            resetPassword();
        }

        @Override
        public void onValidationFailed(List<ValidationError> errors) {
            // Only the first failed field is reported. Its collated message can hold several rule
            // messages on separate lines, and the split keeps only the first line. For example, an
            // empty password yields the empty-password message, not the format message as well.
            String errorMessage = errors.get(0).getCollatedErrorMessage(ChangePSWActivity.this);
            ToastUtil.show(ChangePSWActivity.this, errorMessage.split("\n")[0]);
        }
    };


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_sms_verify;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        validator.setValidationListener(validationListener);
        // The saved number is shown here and later read back from this view by resetPassword. The
        // number is saved by SignInActivity after a successful login.
        mPhone.setText(SPUtils.getShareData(this, "phone_number"));
        setTitle(getString(R.string.change_password));
        mAskVerifyCode.setText(getString(R.string.ask_vercode));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.done, R.id.revealPassword, R.id.askVerifyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.done:
                // Runs the annotated rules. The listener then either calls resetPassword or toasts
                // the first error.
                validator.validate();
                break;
            case R.id.revealPassword:
                revealPassword();
                break;
            case R.id.askVerifyCode:
                askVerifyCode();
                break;
        }
    }

    private void askVerifyCode() {
        // Reads the number from preferences rather than from the view, and uses the reset-password
        // SMS template. The countdown starts only in success, so a failed send leaves the button
        // usable unless handleError starts it.
        AC.accountMgr().sendVerifyCode(SPUtils.getShareData(this, "phone_number"), Config.SMS_TEMPLATE_RESET_PWD, new VoidCallback() {
            @Override
            public void success() {
                countDown();
            }

            @Override
            public void error(ACException error) {
                handleError(error);
            }
        });
    }

    private void revealPassword() {
        // The eye icon's activated state decides visibility. It is flipped first and then read
        // back, so the icon and the text transformation always agree.
        mRevealPassword.setActivated(!mRevealPassword.isActivated());
        mPassword.setTransformationMethod(mRevealPassword.isActivated() ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }


    private void countDown() {
        // Runs 60,000 ms with a 1,000 ms tick. Integer division shows whole seconds, so 59,400 ms
        // left displays "重新获取(59)". The button is disabled again on every tick.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The latest timer is cancelled in onDestroy. The check skips updates once the
                // bound button has been cleared.
                if (mAskVerifyCode != null) {
                    mAskVerifyCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
                    mAskVerifyCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (mAskVerifyCode != null) {
                    // Puts back the label set in onCreate and re-enables requests.
                    mAskVerifyCode.setText(getString(R.string.ask_vercode));
                    mAskVerifyCode.setEnabled(true);
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested on this screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void resetPassword() {
        // The phone number comes from the text view filled in onCreate, and the password and code
        // are sent exactly as typed.
        AC.accountMgr().resetPassword(mPhone.getText().toString(), mPassword.getText().toString(), mVerifyCode.getText().toString(), new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo userInfo) {
                // After a successful reset, the sign-in screen is started so the user signs in
                // with the new password.
                ToastUtil.show(ChangePSWActivity.this, getString(R.string.reset_pwd_success));
                ActivityUtils.finishActivity();
                startActivity(new Intent(ChangePSWActivity.this, SignInUpActivity.class));
                // Finish is skipped when the activity is already finishing.
                if (!isFinishing()) {
                    finish();
                }
            }

            @Override
            public void error(ACException error) {
                handleError(error);
            }
        });
    }


    private void handleError(ACException error) {
        // VERCODE_REPEAT also starts the countdown, so the button is locked just as after a
        // successful send. Any other code shows the exception text.
        switch (error.getErrorCode()) {
            case ErrorCode.VERCODE_REPEAT://验证码发送的太频繁，请稍后再试
                ToastUtil.show(ChangePSWActivity.this, getString(R.string.vercode_repeat));
                countDown();
                break;
            case ErrorCode.VERCODE_INCORRECT://验证码错误
                ToastUtil.show(ChangePSWActivity.this, getString(R.string.vercode_incorrect));
                break;
            default:
                ToastUtil.show(ChangePSWActivity.this, error.toString());
                break;
        }
    }
}
