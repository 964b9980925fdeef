/*
 * Asks the app's cloud service for the clean-water history of the device passed in the intent,
 * parses the JSON reply with Gson, and appends one padded TextView per day to history_list.
 * onCreate stores the device and finds the list before fetchCleanWaterHistory runs, because both
 * the request and the success callback use them. Rows are only appended, never cleared, and each
 * creation sends one request.
 */
package cn.galbetia.laike.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.bean.CleanWaterBean;
import cn.galbetia.laike.bean.CleanWaterInfo;
import cn.galbetia.laike.constant.Constants;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACMsg;
import com.google.gson.Gson;

/**
 * Clean water made by the "device_data" device over the last 30 days, one row a day.
 */
public class BarActivity extends BaseActivity {

    private Device device;
    private LinearLayout historyList;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_history;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.clean_water_history));
        // The intent must carry a Device under "device_data"; fetchCleanWaterHistory reads its
        // fields without a null check.
        device = getIntent().getParcelableExtra("device_data");
        // Looked up after super.onCreate, which must already have set the content view for this id
        // to resolve.
        historyList = findViewById(R.id.history_list);
        fetchCleanWaterHistory();
    }

    private void fetchCleanWaterHistory() {
        ACMsg acMsg = new ACMsg();
        acMsg.setName(Constants.CLEAN_REQUEST_NAME);
        acMsg.put(Constants.SUBDOMIN, device.subDomainName);
        acMsg.put(Constants.DEVICEID, device.deviceId);
        AC.sendToService(Constants.SERVICE_NAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg resp) {
                // The reply holds the history as a JSON string under "json", which Gson maps onto
                // CleanWaterInfo; an empty day list adds no rows.
                CleanWaterInfo cleanWaterInfo = new Gson().fromJson(resp.getString("json"), CleanWaterInfo.class);
                for (CleanWaterBean cleanWaterBean : cleanWaterInfo.getCleanWaterBeanList()) {
                    TextView row = new TextView(BarActivity.this);
                    row.setPadding(30, 20, 30, 20);
                    // The row string gets the date first and the water amount second, so a day
                    // with water 12.5 puts 12.5 in the second placeholder.
                    row.setText(getString(R.string.clean_water_history_row, cleanWaterBean.getDate(), cleanWaterBean.getWater()));
                    historyList.addView(row);
                }
            }

            @Override
            public void error(ACException e) {
                // On failure only the exception text is toasted, and the list keeps no rows.
                ToastUtil.show(BarActivity.this, e.toString());
            }
        });
    }
}
