/*
 * Shows the fixed common-problems layout under a title read from the string resources, with no
 * logic of its own.
 */
package cn.galbetia.laike.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;

public class CommonProblemsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.common_problems));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_common_problems;
    }
}
