/*
 * Checks that the ad SDK's start waits for the privacy flag and starts mediation only once. A
 * banner load made before the start is held and reported only after the start. The main looper is
 * advanced by hand between steps.
 */
package com.gallavik.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.gallavik.AdEvents;
import com.gallavik.R;
import com.gallavik.TestLogs;
import com.gallavik.internal.ActivityTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdSDKTest {

    @Test
    public void initWaitsForPrivacyThenStartsMediationOnceAndBannerLoadWaitsForIt() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEvents events = new AdEvents();
        // The load is requested before privacy is granted; a null container is passed because only
        // the load callback is checked.
        new BannerAd().loadAd(activity, null, "103000001", events);

        // Three seconds without consent: nothing starts, and the listener hears nothing, not even
        // a timeout.
        main.idleFor(Duration.ofSeconds(3));
        assertFalse(AdSDK.isInit());
        assertTrue(TestLogs.of("GMMediationAdSdk").isEmpty());
        assertTrue(events.isEmpty());

        ActivityTracker.isHavePrivacy = true;
        // Twenty milliseconds of looper time are enough for the start to notice the flag.
        main.idleFor(Duration.ofMillis(20));
        assertTrue(TestLogs.of("SNAdSdk").contains("privacy agreed=true"));
        String started = "initialize appId=YOUR_GROMORE_APP_ID, appName="
                + app.getString(R.string.app_name) + ", debug=false, openAdnTest=false";
        assertTrue(TestLogs.of("GMMediationAdSdk").contains(started));
        assertTrue(AdSDK.isInit());
        assertTrue(events.isEmpty());

        AdSDK.init(app);
        main.idleFor(Duration.ofSeconds(1));
        // The second init call must not start mediation again, so the start line appears exactly
        // once.
        assertEquals(1, Collections.frequency(TestLogs.of("GMMediationAdSdk"), started));
        // The load held from before the start now completes, and is reported once as loaded.
        assertEquals(Collections.singletonList("loaded"), events);
    }
}
