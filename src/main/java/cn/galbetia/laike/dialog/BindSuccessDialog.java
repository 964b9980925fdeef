/*
 * Shows the bind-success popup with an editable device name. The constructor inflates the layout,
 * sets its width to 80% of the screen, looks up the name field and turns off cancelling. Callers
 * read deviceName and attach skip and confirm handlers, which must close the dialog themselves.
 */
package cn.galbetia.laike.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import cn.galbetia.laike.R;

/**
 * 绑定成功弹出框
 */
public class BindSuccessDialog extends Dialog {

    /**
     * Public so callers can read or prefill the entered name. It is only valid once the
     * constructor has inflated the layout.
     */
    public EditText deviceName;

    public BindSuccessDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
    }

    public BindSuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_bind_success);
        setWidth(context);
        deviceName = findViewById(R.id.deviceName);
        setCancelable(false);
    }

    private void setWidth(Context context) {
        if (context != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // For example, a 720 px screen width gives a 576 px dialog.
            params.width = (int) (metrics.widthPixels * 0.8);
            getWindow().setAttributes(params);
        }
    }

    public void setSkipClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.skip).setOnClickListener(onClickListener);
    }

    public void setConfirmClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.confirm).setOnClickListener(onClickListener);
    }

}
