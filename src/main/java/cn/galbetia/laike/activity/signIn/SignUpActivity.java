/*
 * Registration screen that sets its title and places an InputAccount fragment, marked for sign-up,
 * into the container view.
 */
package cn.galbetia.laike.activity.signIn;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.fragment.signIn.InputAccount;
import cn.galbetia.laike.utils.FragmentUtil;

public class SignUpActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.sign_up));
        addFragment();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sign_up;
    }

    private void addFragment() {
        Bundle bundle = new Bundle();
        // Sets the "input_account_for" argument to SIGN_UP for InputAccount to read from its
        // arguments.
        bundle.putInt("input_account_for", InputAccount.SIGN_UP);
        InputAccount inputAccount = new InputAccount();
        inputAccount.setArguments(bundle);
        // The fragment is added under the tag "InputAccount", which can be used to look it up in
        // the fragment manager later.
        FragmentUtil.replaceSupportFragment(SignUpActivity.this, R.id.container, inputAccount, "InputAccount", false, false);
    }


}
