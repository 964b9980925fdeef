/*
 * Shows the bind-failure popup. The constructor inflates its layout, sets its width to 80% of the
 * screen and makes it non-cancelable, so back presses and outside touches do not close it. Callers
 * wire the retry and bind-later buttons through the two setters. Neither button dismisses the
 * dialog on its own, so the supplied listener must do it.
 */
package cn.galbetia.laike.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import cn.galbetia.laike.R;

/**
 * 绑定失败
 */
public class BindFailedDialog extends Dialog {
    public BindFailedDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
    }

    public BindFailedDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_bind_failed);
        setWidth(context);
        setCancelable(false);
    }

    private void setWidth(Context context) {
        // Width is applied only for ContextWrapper contexts, such as an Activity. Any exception
        // while adjusting the window is swallowed, and the theme's default width stays.
        if (context != null && context instanceof ContextWrapper) {
            try {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // On a 1080 px wide screen this gives 864 px.
                params.width = (int) (metrics.widthPixels * 0.8);
                getWindow().setAttributes(params);
            } catch (Exception e) {

            }

        }
    }

    public void setRetryClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.retry).setOnClickListener(onClickListener);
    }

    public void setBindLaterClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.bind_later).setOnClickListener(onClickListener);
    }

}
