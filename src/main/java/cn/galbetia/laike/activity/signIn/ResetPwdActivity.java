/*
 * Hosts the password-reset flow. It places an InputAccount fragment, told through its arguments
 * that it serves password reset, into the layout's container.
 */
package cn.galbetia.laike.activity.signIn;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.fragment.signIn.InputAccount;
import cn.galbetia.laike.utils.FragmentUtil;

/**
 * @Description 重置密码
 */
public class ResetPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.reset_password));
        addFragment();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_reset_pwd;
    }

    private void addFragment() {
        Bundle bundle = new Bundle();
        // The shared InputAccount fragment reads this key to know which flow it is in, and
        // RESET_PWD selects reset.
        bundle.putInt("input_account_for", InputAccount.RESET_PWD);
        InputAccount inputAccount = new InputAccount();
        inputAccount.setArguments(bundle);
        // Replaces whatever is in R.id.container, using the tag "InputAccount".
        FragmentUtil.replaceSupportFragment(ResetPwdActivity.this, R.id.container,
                inputAccount, "InputAccount", false,false);
    }
}
