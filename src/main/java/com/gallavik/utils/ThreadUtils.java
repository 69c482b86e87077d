/*
 * Posts work to the main thread after a delay through one shared Handler.
 */
package com.gallavik.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // Returns at once; the runnable runs later on the main looper, whichever thread called
        // this.
        MAIN.postDelayed(runnable, delayMillis);
    }
}
