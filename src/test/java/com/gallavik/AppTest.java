/*
 * Checks what creating the application leaves behind. The App class is used, and the WebView data
 * suffix equals the process name. The promo SDK got its config and the device id. Settings are
 * loaded, while the ad SDK stays off because privacy consent was never given.
 */
package com.gallavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

import com.gallavik.ad.AdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startAttachesHuiFengAndStartsConfigAndAdSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);

        String processName = null;
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Keeps the name of the entry whose pid matches this process.
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) processName = info.processName;
        }
        assertEquals(app.getPackageName(), processName);
        // WebViewFactory's data directory suffix is read by reflection and must equal the process
        // name.
        assertEquals(processName, ReflectionHelpers.callStaticMethod(
                Class.forName("android.webkit.WebViewFactory"), "getDataDirectorySuffix"));

        String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The expected line fixes the order and wording of every field, so any change to this log
        // line fails the match.
        assertTrue(TestLogs.of("SNAdSdk").contains("config appId=" + Config.PROMO_APP_KEY
                + ", userId=" + deviceId + ", channel=HGromore, debug=false"));
        assertTrue(TestLogs.of("SNAdSdk").contains("onCreate appId=" + Config.PROMO_APP_KEY));
        // XlabHelper.initSDK ran Config.initConfig and Config.init; AdSDK waits for the privacy flag.
        assertEquals("0", Config.IS_GAME);
        assertEquals(BuildConfig.AD_APP_ID, Config.getId("AS_AD_APP_ID"));
        // Still false because this test never sets the privacy flag.
        assertFalse(AdSDK.isInit());

        // The device id that HuiFeng gets is the device's ANDROID_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        AdSDK.initInBaseApp(app);
        assertTrue(TestLogs.of("SNAdSdk").contains("config appId=" + Config.PROMO_APP_KEY
                + ", userId=a1b2c3, channel=HGromore, debug=false"));
    }
}
