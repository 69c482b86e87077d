/*
 * Calls the settings start-up and then the ad SDK start-up from one entry point, always in the
 * same fixed order.
 */
package com.gallavik;

import android.app.Application;

import com.gallavik.ad.AdSDK;

/**
 * Starts the app's settings and ad SDKs once the application is created.
 */
public class XlabHelper {

    public static void initSDK(Application app) {
        Config.initConfig(app);
        Config.init();
        AdSDK.initInApp(app);
        AdSDK.init(app);
    }
}
