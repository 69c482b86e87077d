/*
 * Stand-in for the GroMore mediation SDK, which is not rebuilt here: written from this app's
 * calls only, so that its ad code runs (see README).
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static final String TAG = "GMMediationAdSdk";
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();
    private static volatile boolean configLoaded;

    /**
     * Keeps the config and loads it on the main looper; then the registered callbacks run.
     */
    public static void initialize(Context context, GMAdConfig config) {
        Log.d(TAG, "initialize appId=" + config.appId + ", appName=" + config.appName
                + ", debug=" + config.debug + ", openAdnTest=" + config.openAdnTest);
        // Only waits one main-looper turn and makes no request, unlike the real SDK, which fetches
        // its settings from its server first.
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            Log.d(TAG, "config loaded for " + config.appName);
            for (GMSettingConfigCallback callback : callbacks) callback.configLoad();
            callbacks.clear();
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }
}
