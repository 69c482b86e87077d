/*
 * Checks the banner's load, show and close against the stubbed SDK. It checks which callbacks fire
 * and in what order, and how the banner view sits in the parent. It checks what show and click
 * write to the log, and how the show data's price is derived. It also checks that a closed banner
 * can load and show again. Each test starts with privacy granted and the SDK started.
 */
package com.gallavik.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallavik.AdEvents;
import com.gallavik.R;
import com.gallavik.TestLogs;
import com.gallavik.internal.ActivityTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    /**
     * The show payload when no price is set: Ecpm is 0.
     */
    private static final String SHOWN = "shown {\"Ecpm\":0}";
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private final AdEvents events = new AdEvents();
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void startSdk() {
        // Setting the flag and idling 20 ms starts the SDK before each test; without this, loads
        // would wait.
        ActivityTracker.isHavePrivacy = true;
        main.idleFor(Duration.ofMillis(20));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    @Test
    public void loadReportsLoadedOrTheSdkError() {
        new BannerAd().loadAd(activity, parent, "103000001", events);
        // An empty code id fails, and the SDK's message reaches the listener unchanged after
        // AdEvents' "error " prefix.
        new BannerAd().loadAd(activity, parent, "", events);
        // idle runs only tasks that are due now, so both loads finish without advancing time.
        main.idle();
        assertEquals(Arrays.asList("loaded", "error ad unit id is empty"), events);
    }

    @Test
    public void showPutsTheBannerInTheParentAndReportsShowAndClick() {
        new BannerAd().loadAndShowAd(activity, "103000001", parent, events, events);
        main.idle();
        // The order is loaded, then shown.
        assertEquals(Arrays.asList("loaded", SHOWN), events);
        assertEquals(1, parent.getChildCount());
        View banner = parent.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.CENTER, params.gravity);
        // The banner is 60 dp high, converted at the test's density; at density 1 that is 60 px.
        assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                activity.getResources().getDisplayMetrics()), params.height);
        // The ad view sits inside fl_ad_container in the inflated banner layout.
        ViewGroup container = banner.findViewById(R.id.fl_ad_container);
        assertEquals(1, container.getChildCount());
        assertTrue(TestLogs.of("SNAdSdk").contains("ad show platform=CSJ, adId=103000001, ecpm=0.0"));

        // Clicking the ad view logs a click with the same platform and id as the show.
        container.getChildAt(0).performClick();
        assertTrue(TestLogs.of("SNAdSdk").contains("ad click platform=CSJ, adId=103000001"));
    }

    @Test
    public void ecpmIsThePriceWhenItIsANumberElseZero() {
        // Each case pairs a gromore.ecpm value with the expected last event: a number passes
        // through, and anything else gives 0.
        String[][] cases = {{"12.5", "shown {\"Ecpm\":12.5}"}, {"n/a", SHOWN}};
        try {
            for (String[] c : cases) {
                // The price the show reports is taken from this system property.
                System.setProperty("gromore.ecpm", c[0]);
                new BannerAd().loadAndShowAd(activity, "103000001", parent, events, events);
                main.idle();
                // Only the last event is checked because events keep piling up across cases.
                assertEquals(c[1], events.get(events.size() - 1));
            }
        } finally {
            // Cleared in finally so that a failed case does not leak its price into other tests.
            System.clearProperty("gromore.ecpm");
        }
    }

    @Test
    public void showBeforeLoadAddsNothing() {
        // showAd on a banner that was never loaded adds no view and calls no listener, not even
        // onError.
        new BannerAd().showAd(activity, parent, events);
        main.idle();
        assertEquals(0, parent.getChildCount());
        assertTrue(events.isEmpty());
    }

    @Test
    public void closeClearsTheParentAndTheSameBannerShowsAgain() {
        BannerAd banner = new BannerAd();
        banner.loadAndShowAd(activity, "103000001", parent, events, events);
        main.idle();
        // The close button is in the banner layout; clicking it removes the banner, reports
        // closed, and marks the ad unloaded.
        parent.findViewById(R.id.iv_close).performClick();
        assertEquals(0, parent.getChildCount());
        assertFalse(banner.isLoaded());

        // The same BannerAd instance is reused, which shows a new load and show works after close.
        banner.loadAndShowAd(activity, "103000001", parent, events, events);
        main.idle();
        assertEquals(Arrays.asList("loaded", SHOWN, "closed", "loaded", SHOWN), events);
        assertEquals(1, parent.getChildCount());
        // Two show log lines, one for each show.
        assertEquals(2, Collections.frequency(TestLogs.of("SNAdSdk"), "ad show platform=CSJ, adId=103000001, ecpm=0.0"));
    }
}
