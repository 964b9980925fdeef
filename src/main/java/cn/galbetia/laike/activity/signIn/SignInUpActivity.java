/*
 * Shows the entry screen with two buttons, registers the activity through ActivityUtils when it is
 * created, and hands a sign-in or sign-up tap to the matching ActionUtil method.
 */
package cn.galbetia.laike.activity.signIn;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galbetia.laike.R;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.ActivityUtils;

public class SignInUpActivity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_up);
        ActivityUtils.addActivity(this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.signIn, R.id.signUp})
    public void onViewClicked(View view) {
        // Both ids are bound by the @OnClick annotation above, so one of the two cases always
        // matches and the switch needs no default branch.
        switch (view.getId()) {
            case R.id.signIn:
                ActionUtil.signIn(this);
                break;
            case R.id.signUp:
                ActionUtil.signUp(this);
                break;
        }
    }
}
