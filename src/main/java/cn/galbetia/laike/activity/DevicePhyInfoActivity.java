/*
 * Read-only screen that shows a device's physical id, SN code and device type, taken from the
 * Device in the "device_data" extra. DeviceMoreActivity sends that extra when its info row is
 * clicked.
 */
package cn.galbetia.laike.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.model.Device;

public class DevicePhyInfoActivity extends BaseActivity {
    @BindView(R.id.tv_mac_name)
    TextView mTvMacName;
    @BindView(R.id.tv_device_type)
    TextView mTvDeviceType;
    @BindView(R.id.tv_sn)
    TextView mTvSn;

    private Device device;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read before binding and initData, because initData depends on it. A null
        // device leaves all three fields unset.
        device = getIntent().getParcelableExtra("device_data");
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setTitle("设备信息");
        if (device != null) {
            mTvMacName.setText(device.getPhysicalDeviceId());
            // An empty or null SN code or type is replaced by a placeholder text.
            mTvSn.setText(TextUtils.isEmpty(device.snCode)?"暂无SN号":device.snCode);
            mTvDeviceType.setText(TextUtils.isEmpty(device.deviceType)?"暂无设备号":device.deviceType);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_device_info;
    }
}
