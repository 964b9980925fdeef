/*
 * Shows the about screen by placing an AboutFragment, tagged "AboutFragment", into the container
 * view of the activity_about layout when the activity is created.
 */
package cn.galbetia.laike.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.fragment.me.AboutFragment;
import cn.galbetia.laike.utils.FragmentUtil;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentUtil.replaceSupportFragment(this, R.id.container, AboutFragment.class, "AboutFragment", false, false);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_about;
    }
}
