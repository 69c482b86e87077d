/*
 * Stand-in for the HuiFeng promo SDK, which is not rebuilt here: written from this app's calls
 * only, it keeps what it is told and logs each call with android.util.Log (see README).
 */
package com.sntech.ads;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.sntech.ads.api.event.SNEventManager;

public class SNAdSdk {
    private static final String TAG = "SNAdSdk";
    private static final SNEventManager eventManager = new SNEventManager();
    private static SNAdConfig config;
    private static boolean privacyAgreed;

    public static void onApplicationAttachBaseContext(Application app, SNAdConfig adConfig) {
        config = adConfig;
        Log.d(TAG, "config appId=" + adConfig.appId + ", userId=" + adConfig.userId
                + ", channel=" + adConfig.channel + ", debug=" + adConfig.debug);
    }

    public static void onApplicationCreate(Application app) {
        Log.d(TAG, "onCreate appId=" + config.appId);
    }

    public static void updatePrivacyAgreed(Context context, boolean agreed) {
        privacyAgreed = agreed;
        Log.d(TAG, "privacy agreed=" + privacyAgreed);
    }

    public static SNEventManager getEventManager() {
        return eventManager;
    }
}
