/*
 * Shows a titled popup with a single confirm button, at 80% of the default display width. Confirm
 * is wired to this dialog's onClick, which only dismisses it. There is no setter for other confirm
 * behaviour, and since cancelling is not disabled, back presses also close it.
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
 * 只有一个“confirm”按钮的弹出框
 */
public class SingleBtnDialog extends Dialog implements View.OnClickListener{

    public SingleBtnDialog(@NonNull Context context, String title) {
        this(context, R.style.CommonDialog, title);
    }

    /**
     * Unlike CommonDialog, this constructor is public, so callers may pass their own theme.
     */
    public SingleBtnDialog(@NonNull Context context, @StyleRes int themeResId, String title) {
        super(context, themeResId);
        setContentView(R.layout.dialog_singlebtn);
        setDialogWidth(context);
        ((TextView)findViewById(R.id.title)).setText(title);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    private void setDialogWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // On a 1080 px display this gives 864 px.
        params.width = (int)(screenWidth*0.8);
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                dismiss();
                break;
            default:
                break;
        }
    }
}
