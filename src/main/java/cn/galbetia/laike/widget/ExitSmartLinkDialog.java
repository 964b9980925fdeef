package cn.galbetia.laike.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import cn.galbetia.laike.R;
import cn.galbetia.laike.bean.EventBusBean;
import cn.galbetia.laike.constant.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出配网确认弹出框。Confirm posts "exit_smartlink", which stops the pairing run, and then finishes
 * the activity the dialog was made with (the add-device screen); cancel only closes the dialog.
 */
public class ExitSmartLinkDialog extends Dialog implements View.OnClickListener {

    /**
     * The activity to finish on confirm; the caller passes its AddDeviceActivity.
     */
    private Context context;

    public ExitSmartLinkDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        setContentView(R.layout.dialog_exit_smartlink);
        setDialogWidth(context);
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
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // Dismissed before the activity finishes, so the dialog's window does not leak.
                dismiss();
                EventBus.getDefault().post(new EventBusBean(Constants.EXIT_SMARTLINK, ""));
                ((Activity) context).finish();
                break;
            default:
                break;
        }
    }
}
