/*
 * Shows a titled confirmation popup with two buttons, sized to 70% of the default display width.
 * The cancel button starts out wired to this dialog's onClick, which dismisses it. Confirm has no
 * handler until setConfirmClickListener is called. The setters can replace either handler and
 * relabel either button, and they all depend on the layout inflated in the constructor.
 */
package cn.galbetia.laike.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galbetia.laike.R;

/**
 * 带取消，确认两个按钮的弹出框
 */
public class CommonDialog extends Dialog implements View.OnClickListener{

    public CommonDialog(@NonNull Context context, String title) {
        this(context, R.style.CommonDialog, title);
    }

    /**
     * Private, so every instance uses the CommonDialog style. setContentView must run before the
     * view lookups below, or they would find no views.
     */
    private CommonDialog(@NonNull Context context, @StyleRes int themeResId, String title) {
        super(context, themeResId);
        setContentView(R.layout.dialog_common);
        setDialogWidth(context);
        ((TextView)findViewById(R.id.title)).setText(title);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    private void setDialogWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Display.getWidth reports the current width in pixels, so a width of 1080 becomes 756
        // after the 0.7 factor.
        int screenWidth = display.getWidth();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int)(screenWidth*0.7);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setConfirmClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.confirm).setOnClickListener(onClickListener);
    }

    /**
     * Replaces the default dismiss handler, so the passed listener must close the dialog itself if
     * cancel should still do so.
     */
    public void setCancelClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.cancel).setOnClickListener(onClickListener);
    }

    public void setConfirmBtnText(String text) {
        ((TextView)findViewById(R.id.confirm)).setText(text);
    }

    public void setCancelBtnText(String text) {
        ((TextView)findViewById(R.id.cancel)).setText(text);
    }
}
