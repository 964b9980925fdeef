package cn.galbetia.laike.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;

/**
 * Tells how to change a filter; all content comes from the activity_change_filter layout.
 */
public class ChangeFilterActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.change_filter));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_change_filter;
    }
}
