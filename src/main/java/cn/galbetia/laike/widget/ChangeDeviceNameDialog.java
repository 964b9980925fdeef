/*
 * A dialog that reads a new device name from one text field and hands it on through the default
 * EventBus, wrapped in an EventBusBean. The constructor sets the layout, then sizes the window,
 * then looks up the field and wires cancel and confirm to onClick, which tells them apart by view
 * id. The subscriber to Constants.CHANGE_DEVICENAME receives the trimmed text.
 */
package cn.galbetia.laike.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import cn.galbetia.laike.R;
import cn.galbetia.laike.bean.EventBusBean;
import cn.galbetia.laike.constant.Constants;
import cn.galbetia.laike.utils.T;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改设备名称弹出框。Confirm posts the new name as a "change_devicename" event and closes; the
 * screen that opened it does the renaming.
 */
public class ChangeDeviceNameDialog extends Dialog implements View.OnClickListener {

    private EditText deviceName;

    public ChangeDeviceNameDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_change_device_name);
        // Only the width is changed; the height stays as the window's attributes already had it.
        setDialogWidth(context);
        deviceName = findViewById(R.id.deviceName);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    private void setDialogWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of the default display width, e.g. 1080 px gives 864.
        params.width = (int) (screenWidth * 0.8);
        // Writing the attributes back is what applies the new width to the window.
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // trim drops spaces at both ends, so "  Kitchen  " is sent as "Kitchen", and a
                // name made only of spaces counts as empty.
                String name = deviceName.getText().toString().trim();
                // An empty or blank name is refused and the dialog stays open.
                if (TextUtils.isEmpty(name)) {
                    T.showShort(getContext(), getContext().getString(R.string.input_device_name));
                } else {
                    dismiss();
                    EventBus.getDefault().post(new EventBusBean(Constants.CHANGE_DEVICENAME, name));
                }
                break;
            default:
                break;
        }
    }
}
