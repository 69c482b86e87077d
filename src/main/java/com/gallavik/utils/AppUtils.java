/*
 * Keeps the context given at start for the package's helpers, and tells whether the build is
 * debuggable.
 */
package com.gallavik.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppUtils {
    private static Context app;

    /**
     * Gives SPUtils and DeviceUtils the app's context; call it before either is used.
     */
    public static void init(Context context) {
        app = context;
    }

    /**
     * Null until init runs, so SPUtils and DeviceUtils throw NullPointerException if they are used
     * before then.
     */
    static Context getApp() {
        return app;
    }

    public static boolean isAppDebug(Context context) {
        // The mask tests only the debuggable bit; with flags 0x2 the result is true.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
