/*
 * Runs one start of the app the way its host would. It first prints the logs written while the
 * application was created. Then it grants privacy consent, stores a banner id list, loads and
 * shows a banner in an activity, and closes it. It prints as it goes instead of asserting, so its
 * output is read by eye.
 */
package com.gallavik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.gallavik.ad.BannerAd;
import com.gallavik.internal.ActivityTracker;
import com.gallavik.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: Robolectric, the host here, creates App from the manifest. This does only the host's
 * part around it, as the embedding game would, and prints the app's log as it goes.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Logs written during the application's creation are printed first; after this line
        // ShadowLog streams every new log straight to stdout.
        ShadowLog.getLogs().forEach(log -> System.out.println(log.tag + ": " + log.msg));
        ShadowLog.stream = System.out;
        System.out.println("host: started " + RuntimeEnvironment.getApplication().getClass().getName());

        System.out.println("host: the user agrees to the privacy terms");
        // Set before any ad call because the ad SDK's start waits for this flag.
        ActivityTracker.isHavePrivacy = true;

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // initArr reads this stored list, so the list must be stored first; AD_ID_BANNER_ARR[0]
        // then holds 103000001.
        SPUtils.put("banner_id", "103000001,103000002");
        Config.initArr();

        AdEvents events = new AdEvents();
        new BannerAd().loadAndShowAd(activity, Config.AD_ID_BANNER_ARR[0], parent, events, events);
        // Two seconds of main-looper time let the queued load and show callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        System.out.println("host: the user taps the banner's close");
        parent.findViewById(R.id.iv_close).performClick();
        // Closing empties the parent, so the count printed here is expected to be 0.
        System.out.println("host: views left in the parent: " + parent.getChildCount());
    }
}
