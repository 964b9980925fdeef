/*
 * Passes a message and its context straight on to ToastUtil.show.
 */
package cn.galbetia.laike.utils;

import android.content.Context;

/**
 * 短时间显示的Toast
 */
public class T {

    public static void showShort(Context context, String message) {
        ToastUtil.show(context, message);
    }
}
