/*
 * Hosts four tab fragments in one container and switches among them from a bottom bar.
 * initFragment builds them in a fixed order: device list, discover, service, me. replaceFragment
 * maps a tab id to an index in that order. selectFragment hides the fragment shown last and either
 * shows or adds the chosen one, so each fragment is created once and keeps its state. A new intent
 * with action "unBindJumpMain" returns to the device list. The add-device result makes the device
 * list fetch again, and back exits the app.
 */
package cn.galbetia.laike.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.fragment.DeviceListFragment;
import cn.galbetia.laike.fragment.DiscoverFragment;
import cn.galbetia.laike.fragment.MeFragment;
import cn.galbetia.laike.fragment.ServiceFragment;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.ActivityUtils;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;

    private Fragment mLastFragment;//上一次显示的fragment
    private MeFragment mMeFragment;
    private ServiceFragment mServiceFragment;
    private DiscoverFragment mDiscoverFragment;
    private DeviceListFragment mDeviceFragment;
    private FragmentManager mSupportFragmentManager;
    /**
     * The index of each fragment in this list must match the numbers that replaceFragment passes
     * to selectFragment.
     */
    private ArrayList<Fragment> mFragments;
    private FragmentTransaction mFragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Null is passed so that no saved fragments are restored into the container, and
        // initFragment then builds all four from scratch.
        super.onCreate(null);
        ButterKnife.bind(this);
        ActivityUtils.addActivity(this);
        bottomBar.setOnTabSelectListener(onTabSelectListener);
        initFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用super，不保存状态
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNewIntent(intent);
    }

    private OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelected(@IdRes int tabId) {
            replaceFragment(tabId);
        }
    };

    @Override
    public void onBackPressed() {
        // Back leaves the app through ActionUtil rather than going back through tabs.
        ActionUtil.exitApp(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The add-device request code refreshes the device list. Fragments are added with
        // getTag(), which is null for a new fragment, so the tag lookup may find nothing. In that
        // case the held instance is used.
        if(requestCode==ActionUtil.REQUEST_CODE_ADD_DEVICE) {
            DeviceListFragment deviceListFragment =(DeviceListFragment)getSupportFragmentManager().findFragmentByTag("deviceListFragment");
            if(deviceListFragment==null)
                deviceListFragment = mDeviceFragment;
            if(deviceListFragment!=null)
                deviceListFragment.fetchDeviceList();
        }else{
            // Other request codes go to the default handling, which can deliver the result to a
            // fragment that started the request.
            super.onActivityResult(requestCode, resultCode, data);
        }


    }


    /**
     * For example, tab_service gives index 2 (ServiceFragment). Any id not listed, including
     * tab_device_list, falls to index 0, the device list.
     */
    private void replaceFragment(@IdRes int tabId) {
        switch (tabId) {
            case R.id.tab_discover:
                selectFragment(1);
                break;
            case R.id.tab_service:
                selectFragment(2);
                break;
            case R.id.tab_me:
                selectFragment(3);
                break;
            default:
                selectFragment(0);
                break;
        }
    }

    private void handleNewIntent(Intent intent){
       String action = intent.getStringExtra("action");
       // Comparing from the constant means a missing "action" extra (null) simply does nothing.
       if ("unBindJumpMain".equals(action)){
           // This switches the fragment directly and does not change which tab the bottom bar
           // shows as selected.
           replaceFragment(R.id.tab_device_list);
       }
    }

    //初始化Fragment
    private void initFragment() {
        mFragments = new ArrayList<>();
        mDeviceFragment = new DeviceListFragment();
        mDiscoverFragment = new DiscoverFragment();
        mServiceFragment=new ServiceFragment();
        mMeFragment = new MeFragment();
        mFragments.add(mDeviceFragment);
        mFragments.add(mDiscoverFragment);
        mFragments.add(mServiceFragment);
        mFragments.add(mMeFragment);

        mSupportFragmentManager = getSupportFragmentManager();
        // The device list is the first screen shown.
        selectFragment(0);
    }

    private void selectFragment(int index) {
        // A tab event that arrives before initFragment has filled the list is ignored here.
        if (mFragments != null && mFragments.size() > 0) {
            // Each switch uses a new transaction, kept in the field only until commit.
            mFragmentTransaction = mSupportFragmentManager.beginTransaction();
            Fragment baseFragment = mFragments.get(index);
            if (mLastFragment != null) {
                mFragmentTransaction.hide(mLastFragment);
            }
            if (mFragmentTransaction != null) {
                // On the first visit a fragment is added to the container. Later visits only show
                // it again, so its view and data stay as they were.
                if (baseFragment.isAdded()) {
                    mFragmentTransaction.show(baseFragment);
                } else {
                    mFragmentTransaction.add(R.id.container, baseFragment, baseFragment.getTag());
                }
            }
            mLastFragment = baseFragment;
            // commit schedules the transaction on the main thread rather than running it at once,
            // and mLastFragment is already updated for the next switch.
            mFragmentTransaction.commit();
        }
    }


}
