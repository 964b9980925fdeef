/*
 * Writes error and info messages to the Android log, all under the one tag taken from
 * Constants.APP_NAME.
 */
package cn.galbetia.laike.utils;

import android.util.Log;

import cn.galbetia.laike.constant.Constants;

/**
 * 日志工具，所有日志使用同一个TAG
 */
public class L {

    private static final String TAG = Constants.APP_NAME;

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
