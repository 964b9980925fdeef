/*
 * Base screen that inflates a subclass's layout, which must contain a Toolbar with id action_bar,
 * then adds left, centre and right TextViews to it and routes both setTitle overloads into the
 * centre one. onCreate sets the content view before binding ButterKnife, so bound fields resolve
 * against the subclass layout. The home arrow falls back to onBackPressed when no other handler
 * claims it.
 */
package cn.galbetia.laike.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galbetia.laike.R;

public abstract class BaseActivity extends AppCompatActivity {

    public TextView left;
    public TextView title;
    public TextView right;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, since the toolbar lives in the subclass layout; a layout
        // without action_bar leaves toolbar null and addView then throws.
        setContentView(getContentLayoutRes());

        Toolbar toolbar = findViewById(R.id.action_bar);
        // Inflated with attachToRoot false so each view is added explicitly below, in left,
        // centre, right order.
        left = (TextView) LayoutInflater.from(this).inflate(R.layout.toolbar_left_title,toolbar,false);
        title = (TextView) LayoutInflater.from(this).inflate(R.layout.toolbar_center_title,toolbar,false);
        right = (TextView) LayoutInflater.from(this).inflate(R.layout.toolbar_right_title,toolbar,false);
        toolbar.addView(left);
        toolbar.addView(title);
        toolbar.addView(right);

        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.backblack);
        //返回按钮旁边的文字不显示
        left.setVisibility(View.GONE);
    }

    protected abstract int getContentLayoutRes();

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.title.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        this.title.setText(titleId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            //点击返回图标时，若未被处理则返回到上一页
            if (!super.onOptionsItemSelected(item)) {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
