/*
 * Stores and reads strings in the app's private preferences file, which is named after the package
 * and fetched again on every call.
 */
package com.gallavik.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    /**
     * Needs AppUtils.init to have run first; otherwise getApp is null and this throws.
     */
    private static SharedPreferences sp() {
        Context app = AppUtils.getApp();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, and reads made right after it already see the
        // new value.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // Returns null when the key was never stored.
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }
}
