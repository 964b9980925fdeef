/*
 * Password sign-in screen. Tapping sign-in validates the phone and password fields in their Order,
 * and only on success calls the cloud login. After a successful login the phone number is saved
 * under "phone_number", which ChangePSWActivity reads for SMS resets, and the user info is passed
 * to ActionUtil. A wrong password opens a dialog offering a retry or SMS-code sign-in. An unknown
 * account gets its own toast, and other errors a generic message. Separate links open password
 * reset and code sign-in.
 */
package cn.galbetia.laike.activity.signIn;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.constant.ErrorCode;
import cn.galbetia.laike.dialog.CommonDialog;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.SPUtils;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACUserInfo;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

public class SignInActivity extends BaseActivity {
    /**
     * Phone is checked before password, and only the first failure is shown.
     */
    @NotEmpty(messageResId = R.string.phone_cannot_empty)
    @Order(0)
    @BindView(R.id.phone)
    EditText phone;
    @NotEmpty(messageResId = R.string.password_cannot_empty)
    @Order(1)
    @Password(messageResId = R.string.password_format_incorrect)
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.revealPassword)
    ImageView revealPassword;
    @BindView(R.id.resetPassword)
    TextView resetPassword;
    @BindView(R.id.signIn)
    Button signIn;

    private Validator validator;
    /**
     * Routes validation results: success goes straight to signIn, failure to a toast.
     */
    private Validator.ValidationListener validationListener = new Validator.ValidationListener() {
        @Override
        public void onValidationSucceeded() {
            signIn();
        }

        @Override
        public void onValidationFailed(List<ValidationError> errors) {
            String errorMessage = errors.get(0).getCollatedErrorMessage(SignInActivity.this);
            // Keeps only the first line, since one field can fail several rules at once.
            ToastUtil.show(SignInActivity.this, errorMessage.split("\n")[0]);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the annotated view fields and click handler to the layout before the validator
        // is set up.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sign_in;
    }

    private void initData() {
        setTitle(getString(R.string.sign_in));
        validator = new Validator(this);
        validator.setValidationListener(validationListener);
    }

    /**
     * verCodeSignIn has no bound field but is still handled as a click target here.
     */
    @OnClick({R.id.revealPassword, R.id.signIn, R.id.resetPassword, R.id.verCodeSignIn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.revealPassword:
                revealPassword();
                break;
            case R.id.signIn:
                validator.validate();
                break;
            case R.id.resetPassword:
                ActionUtil.resetPassword(this);
                break;
            case R.id.verCodeSignIn:
                ActionUtil.verCodeSignIn(this);
                break;
        }
    }

    private void revealPassword() {
        revealPassword.setActivated(!revealPassword.isActivated());
        password.setTransformationMethod(revealPassword.isActivated() ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    private void signIn() {
        // Sends the fields' current text. The same text is read again when the dialog's retry is
        // used.
        AC.accountMgr().login(phone.getText().toString(), password.getText().toString(), new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo userInfo) {
                // Stored only after a successful login, so later SMS resets go to the last number
                // that signed in.
                SPUtils.setShareData(SignInActivity.this, "phone_number", phone.getText().toString());
                ActionUtil.handleSignInSuccess(SignInActivity.this, userInfo);
            }

            @Override
            public void error(ACException error) {
                handleError(error);
            }
        });
    }

    private void handleError(ACException error) {
        // Only two codes get specific handling. Every other error shows the generic try-later
        // message rather than the exception text.
        switch (error.getErrorCode()) {
            case ErrorCode.ACCOUNT_NOT_EXIST: //当前手机号码未注册
                ToastUtil.show(SignInActivity.this, getString(R.string.account_not_exist));
                break;
            case ErrorCode.PASS_WORD_WRONG:
                showPwdIncorrectDialog();
                break;
            default:
                ToastUtil.show(SignInActivity.this, getString(R.string.server_wrong_try_later));
                break;
        }

    }

    //密码不正确提示弹框
    private void showPwdIncorrectDialog() {
        // A new dialog is built for each wrong-password failure.
        CommonDialog pwdIncorrectDialog = new CommonDialog(SignInActivity.this, getString(R.string.pwd_incorrect));
        pwdIncorrectDialog.setCancelBtnText(getString(R.string.retry));
        pwdIncorrectDialog.setConfirmBtnText(getString(R.string.vercode_signin));
        pwdIncorrectDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重试一次
                pwdIncorrectDialog.dismiss();
                // Retry resends the fields' current contents without running validation again.
                signIn();
            }
        });
        pwdIncorrectDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证码登录
                pwdIncorrectDialog.dismiss();
                // Confirm switches to SMS-code sign-in for users who cannot recall the password.
                ActionUtil.verCodeSignIn(SignInActivity.this);
            }
        });
        pwdIncorrectDialog.show();
    }
}
