/*
 * Writes info-level log messages under one fixed tag shared by the app.
 */
package com.ix365.ixyp.utils;

import android.util.Log;

/**
 * <br/>类描述:    日志工具类
 * <br/>功能详细描述
 */
public class LogUtils {
    private static final String TAG = "ixyp";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
