/*
 * Asks the app's cloud service for the TDS history of the device passed in the intent, parses the
 * JSON reply with Gson, and appends one padded TextView per day to history_list. onCreate stores
 * the device and finds the list before fetchTdsHistory runs, because both the request and the
 * success callback use them. Rows are only appended, and each creation sends one request.
 */
package cn.galbetia.laike.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.bean.TDSBean;
import cn.galbetia.laike.bean.TdsInfo;
import cn.galbetia.laike.constant.Constants;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACMsg;
import com.google.gson.Gson;

/**
 * Raw and clean water TDS of the "device_data" device over the last 30 days, one row a day.
 */
public class CurveActivity extends BaseActivity {

    private Device device;
    private LinearLayout historyList;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_history;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.tds_history));
        // The intent must carry a Device under "device_data"; fetchTdsHistory reads its fields
        // without a null check.
        device = getIntent().getParcelableExtra("device_data");
        historyList = findViewById(R.id.history_list);
        fetchTdsHistory();
    }

    private void fetchTdsHistory() {
        ACMsg acMsg = new ACMsg();
        acMsg.setName(Constants.TDS_REQUEST_NAME);
        // The service picks the device by its sub-domain name and id, both taken from the intent's
        // Device.
        acMsg.put(Constants.SUBDOMIN, device.subDomainName);
        acMsg.put(Constants.DEVICEID, device.deviceId);
        AC.sendToService(Constants.SERVICE_NAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg resp) {
                // The reply holds the history as a JSON string under "json", which Gson maps onto
                // TdsInfo; an empty day list adds no rows.
                TdsInfo tdsInfo = new Gson().fromJson(resp.getString("json"), TdsInfo.class);
                for (TDSBean tdsBean : tdsInfo.getTdsBean()) {
                    TextView row = new TextView(CurveActivity.this);
                    row.setPadding(30, 20, 30, 20);
                    // Arguments go in order date, raw TDS, clean TDS, so a day with raw 120 and
                    // clean 8 fills the second placeholder with 120 and the third with 8.
                    row.setText(getString(R.string.tds_history_row, tdsBean.getDate(), tdsBean.getRawTds(), tdsBean.getCleanTds()));
                    historyList.addView(row);
                }
            }

            @Override
            public void error(ACException e) {
                // On failure only the exception text is toasted, and the list keeps no rows.
                ToastUtil.show(CurveActivity.this, e.toString());
            }
        });
    }
}
