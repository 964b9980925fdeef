/*
 * Shows a vertical list of device models and starts adding the one the user picks.
 * ChooseDeviceTypeAdapter supplies the rows and reports clicks with the position and its model
 * array; the handler stores the model, the subdomain name derived from it and an empty result code
 * in shared preferences, then opens AddDeviceActivity. The action-bar home button closes the
 * screen.
 */
package cn.galbetia.laike.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import cn.galbetia.laike.R;
import cn.galbetia.laike.adapter.ChooseDeviceTypeAdapter;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.utils.ActivityUtils;
import cn.galbetia.laike.utils.SPUtils;
import cn.galbetia.laike.utils.SubDominFactory;

public class ChooseDeviceTypeActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    /**
     * Parallel arrays: deviceImages[i] is the image for deviceType[i], and both hold seven entries.
     * The R801 and R802 entries reuse the 701 and 702 images.
     */
    private String[] deviceType = new String[]{"JST-R505", "JST-R506", "JST-R507","JST-R701","JST-R702","JST-R801","JST-R802"};
    private Integer[] deviceImages = new Integer[]{R.drawable.device_505, R.drawable.device_506, R.drawable.device_507,R.drawable.device_701,R.drawable.device_702,R.drawable.device_701,R.drawable.device_702};

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_choose_device;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.choose_device_type));
        ActivityUtils.addActivity(this);
        mRecyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The click callback receives the adapter's model array with the position, so the selected
        // name is read from that array rather than from deviceType above.
        ChooseDeviceTypeAdapter chooseDeviceTypeAdapter = new ChooseDeviceTypeAdapter(this);
        mRecyclerView.setAdapter(chooseDeviceTypeAdapter);
        chooseDeviceTypeAdapter.setOnItemClickListener(new ChooseDeviceTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String[] deviceTypes) {
                // SubDominFactory maps the model name, such as "JST-R505", to the subdomain name
                // saved under "subdomin_name".
                String subDominFollowType = SubDominFactory.getSubDominFollowType(deviceTypes[position]);
                SPUtils.setShareData(ChooseDeviceTypeActivity.this, "subdomin_name",subDominFollowType);
                SPUtils.setShareData(ChooseDeviceTypeActivity.this, "device_type", deviceTypes[position]);
                // Overwrites any result code left by an earlier run with an empty string before
                // the new add-device flow starts.
                SPUtils.setShareData(ChooseDeviceTypeActivity.this, "result_code","");
                startActivity(new Intent(ChooseDeviceTypeActivity.this, AddDeviceActivity.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action-bar up button; finishing returns to the previous screen
        // and true marks the event handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
