/*
 * Reads the device's id from system settings through the context that AppUtils holds.
 */
package com.gallavik.utils;

import android.provider.Settings;

public class DeviceUtils {

    /**
     * No OAID provider is present, so the device's ANDROID_ID serves as its id.
     */
    public static String getOaid() {
        // Throws NullPointerException if AppUtils.init has not run yet.
        return Settings.Secure.getString(AppUtils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
