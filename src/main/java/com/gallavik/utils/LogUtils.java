/*
 * Writes debug and error lines to logcat under one fixed tag; the boolean form lets a caller turn
 * an error line off.
 */
package com.gallavik.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "Gallavik";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(boolean print, String msg) {
        if (print) e(msg);
    }
}
