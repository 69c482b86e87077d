/*
 * Checks that a feed ad used before the ad SDK has started fails at once. Each load call reports
 * the SDK's not-started error through its load listener, and showAd reports nothing.
 */
package com.gallavik.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.gallavik.AdEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FeedAdTest {

    @Test
    public void beforeTheSdkIsReadyLoadsReportAnErrorAndShowDoesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        AdEvents events = new AdEvents();
        FeedAd feed = new FeedAd();
        feed.loadAd(activity, parent, "102566546", events);
        feed.loadAndShowAd(activity, "102566546", parent, events, events);
        feed.showAd(activity, parent, events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Three calls but only two events: the two loads each report once, and showAd adds none.
        assertEquals(Arrays.asList("error AdSDK has not benn init.", "error AdSDK has not benn init."), events);
    }
}
