/*
 * A dialog 70% of the screen wide that switches between a busy state and a done state. loading
 * shows the progress view beside a message; loadingSucess hides it so the message stands alone.
 * Both look their views up on every call, which works because the constructor sets the content
 * view first.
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

/**
 * 加载中弹出框：a spinner with a text while work runs, then the success text alone. Only the
 * owner dismisses it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_loading);
        setDialogWidth(context);
        // Neither the back key nor a touch outside the window cancels it.
        setCancelable(false);
    }

    private void setDialogWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 70% of the default display width, e.g. 1080 px gives 756.
        params.width = (int) (screenWidth * 0.7);
        getWindow().setAttributes(params);
    }

    public void loading(String text) {
        // Made visible again in case loadingSucess hid it earlier, so one dialog can be reused for
        // a new run.
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.message)).setText(text);
    }

    public void loadingSucess(String text) {
        // GONE frees the spinner's space in the layout, which INVISIBLE would keep.
        findViewById(R.id.progress).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.message)).setText(text);
    }
}
