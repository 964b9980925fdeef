package cn.galbetia.laike.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间显示的Toast
 */
public class T {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
