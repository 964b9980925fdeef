package cn.galbetia.laike.activity.more;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDevice;
import com.accloud.service.ACException;

/**
 * 说明:设备详情页面
 */

public class DeviceDetailActivity extends BaseActivity {

    private Device device;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Device must be passed as the parcelable extra "deviceInfo". Without it, device is
        // null when fetchDeviceDetailInfo reads its fields.
        device = getIntent().getParcelableExtra("deviceInfo");
        setTitle(getString(R.string.device_detail));
        fetchDeviceDetailInfo();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_device_detail;
    }

    private void fetchDeviceDetailInfo() {
        // Looks up the device by subdomain name and physical device id. The callback shows the
        // result on the screen.
        AC.deviceMgr().getDeviceInfo(device.subDomainName,device.physicalDeviceId,new PayloadCallback<ACDevice>() {

            @Override
            public void success(ACDevice acDevice) {
                ((TextView) findViewById(R.id.device_info)).setText(acDevice.toString());

            }
            @Override
            public void error(ACException e) {
                ToastUtil.show(DeviceDetailActivity.this, e.toString());
            }
        });
    }
}
