/*
 * Builds its content view, sizes its window and wires both buttons in the constructor, so the
 * dialog is ready before the caller shows it. onClick then tells the two buttons apart by id: each
 * closes the dialog, and only confirm posts, so cancelling leaves the device bound.
 */
package cn.galbetia.laike.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galbetia.laike.R;
import cn.galbetia.laike.bean.EventBusBean;
import cn.galbetia.laike.constant.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * 解绑确认弹出框。The owner is told that every shared user loses the device too; a shared user is
 * told that only their share ends. Confirm posts an "unbind_device" event; the screen that opened
 * it does the unbinding.
 */
public class UnBindDeviceDailog extends Dialog implements View.OnClickListener {

    /**
     * isOwner picks only the message; both kinds of user post the same event with an empty
     * payload.
     */
    public UnBindDeviceDailog(@NonNull Context context, boolean isOwner) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_unbind_device);
        setDialogWidth(context);
        ((TextView) findViewById(R.id.message)).setText(isOwner
                ? "解绑后，所有分享用户都将无法再使用该设备，确定解绑吗？"
                : "解绑后，您将不能再使用该设备，其他用户不受影响，确定解绑吗？");
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    private void setDialogWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 80 percent of the display width, truncated: a 1080-pixel screen gives an
        // 864-pixel dialog.
        params.width = (int) (screenWidth * 0.8);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // The dialog is dismissed before the post, so it is already closing when a
                // subscriber reacts.
                dismiss();
                EventBus.getDefault().post(new EventBusBean(Constants.UNBIND_DEVICE, ""));
                break;
            default:
                break;
        }
    }
}
