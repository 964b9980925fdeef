/*
 * Changes the password of a signed-in user from the old password to a new one. Each of the three
 * eye icons toggles visibility of its own field. Done runs the local checks in willComplete and,
 * only if all pass, calls changePassword with the old and new values. On success the user is sent
 * to the sign-in screen, and server errors become messages in handleError. The forgot-old-password
 * link hands off to the reset flow through ActionUtil.
 */
package cn.galbetia.laike.activity.signIn;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import cn.galbetia.laike.constant.ErrorCode;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.ActivityUtils;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;

public class NewChangePSWActivity extends BaseActivity {
    @BindView(R.id.oldpassword)
    EditText mOldpassword;
    @BindView(R.id.revealoldpassword)
    ImageView mRevealoldpassword;
    @BindView(R.id.newpassword)
    EditText mNewpassword;
    @BindView(R.id.revealnewpassword)
    ImageView mRevealnewpassword;
    @BindView(R.id.confirm_new_password)
    EditText mConfirmNewPassword;
    @BindView(R.id.reveal_confirm_password)
    ImageView mRevealConfirmPassword;
    @BindView(R.id.done)
    Button mDone;
    @BindView(R.id.forget_old_psw)
    TextView mForgetOldPsw;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.change_password));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void resetPassword() {
        // Only the old and new passwords go to the server. The confirmation field takes part in
        // the local equality check only.
        AC.accountMgr().changePassword(mOldpassword.getText().toString(), mNewpassword.getText().toString(),
                new VoidCallback() {
                    @Override
                    public void success() {
                        // On success the sign-in screen is opened, and this screen is finished
                        // unless it is already finishing.
                        ToastUtil.show(NewChangePSWActivity.this, getString(R.string.reset_pwd_success));
                        ActivityUtils.finishActivity();
                        startActivity(new Intent(NewChangePSWActivity.this, SignInUpActivity.class));
                        if (!isFinishing()) {
                            finish();
                        }
                    }

                    @Override
                    public void error(ACException error) {
                        handleError(error);
                    }
                }
        );
    }


    private void handleError(ACException error) {
        switch (error.getErrorCode()) {
            case ErrorCode.VERCODE_REPEAT://验证码发送的太频繁，请稍后再试
                ToastUtil.show(NewChangePSWActivity.this, getString(R.string.vercode_repeat));
                break;
            // PWD_INCORRECT is reported as a wrong old password, since the old password is the
            // only credential sent here.
            case ErrorCode.PWD_INCORRECT:
                ToastUtil.show(NewChangePSWActivity.this, getString(R.string.old_psw_incorrect));
                break;
            case ErrorCode.VERCODE_INCORRECT://验证码错误
                ToastUtil.show(NewChangePSWActivity.this, getString(R.string.vercode_incorrect));
                break;
            default:
                // Unmapped codes show the exception's own text.
                ToastUtil.show(NewChangePSWActivity.this, error.toString());
                break;
        }
    }

    @OnClick({R.id.revealoldpassword, R.id.revealnewpassword, R.id.reveal_confirm_password, R.id.done, R.id.forget_old_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.revealoldpassword:
                // Each eye toggle flips its icon's activated state and then picks the
                // transformation from it. Visible text uses HideReturnsTransformationMethod,
                // masked text uses PasswordTransformationMethod.
                mRevealoldpassword.setActivated(!mRevealoldpassword.isActivated());
                mOldpassword.setTransformationMethod(mRevealoldpassword.isActivated()
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                break;
            case R.id.revealnewpassword:

                mRevealnewpassword.setActivated(!mRevealnewpassword.isActivated());
                mNewpassword.setTransformationMethod(mRevealnewpassword.isActivated()
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                break;
            case R.id.reveal_confirm_password:
                mRevealConfirmPassword.setActivated(!mRevealConfirmPassword.isActivated());
                mConfirmNewPassword.setTransformationMethod(mRevealConfirmPassword.isActivated()
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());

                break;
            case R.id.done:
                willComplete();
                break;
            case R.id.forget_old_psw:
                // Opens the SMS-based reset path for users who no longer know the old password.
                ActionUtil.resetPassword(this);

                break;
        }
    }

    /**
     * Checks run in a fixed order: old password, new password, confirmation, then equality. Only
     * the first failure is toasted, and nothing is sent until every check passes.
     */
    private void willComplete() {
        final String oldPas = mOldpassword.getText().toString();
        final String newPas = mNewpassword.getText().toString();
        final String comfirmNewPas = mConfirmNewPassword.getText().toString();
        // Valid means non-empty and 6 to 18 characters inclusive. For example, "abc12" (5) fails,
        // "abc123" (6) passes, and a 19-character value fails.
        if (!TextUtils.isEmpty(oldPas) && oldPas.length() >= 6 && oldPas.length() <= 18) {
            if (!TextUtils.isEmpty(newPas) && newPas.length() >= 6 && newPas.length() <= 18) {
                if (!TextUtils.isEmpty(comfirmNewPas) && comfirmNewPas.length() >= 6 && comfirmNewPas.length() <= 18) {
                    // Lengths alone are not enough. New "abcdefg" and confirmation "abcdefh" both
                    // pass the length checks and stop here.
                    if (TextUtils.equals(newPas, comfirmNewPas)) {
                        resetPassword();
                    } else {
                        ToastUtil.show(this, "您两次输入的新密码不一致");
                    }
                } else {
                    // A confirmation of the wrong length gets the same 6~18 new-password prompt as
                    // a bad new password.
                    ToastUtil.show(this, "请输入6~18位新密码");
                }
            } else {
                ToastUtil.show(this, "请输入6~18位新密码");
            }
        } else {
            ToastUtil.show(this, "请输入6~18位旧密码");
        }
    }
}
