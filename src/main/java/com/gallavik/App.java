/*
 * Wires process-wide startup: before onCreate it initializes app utilities, gives each process its
 * own WebView data directory on Android P and later, and starts the ad SDK, then in onCreate runs
 * the privacy hook and XlabHelper.
 */
package com.gallavik;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.gallavik.ad.AdSDK;
import com.gallavik.utils.AppUtils;

import java.util.List;

public class App extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SPUtils and DeviceUtils read this context; Config's static lists use SPUtils as soon
        // as AdSDK.initInBaseApp loads the class.
        AppUtils.init(this);
        // Must run before any WebView is created in this process; it runs ahead of the ad SDK
        // start on the next line.
        fixWebViewMultiProcessCrashBug(base);

        AdSDK.initInBaseApp(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initInPrivacy(this);
        XlabHelper.initSDK(this);

    }

    /**
     * webview多进程崩溃解决：需要在用到webview之前设置
     */
    private void fixWebViewMultiProcessCrashBug(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(getProcessName(context));
        }
    }

    /**
     * Finds this process's name by matching its pid against the running processes; null when
     * context is null or nothing matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info: processInfoList) {
            if (info.pid == android.os.Process.myPid()) return info.processName;
        }
        return null;
    }

    //隐私合规
    public static void initInPrivacy(Application context){
    }
}
