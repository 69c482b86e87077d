/*
 * Checks how Config picks ad ids. By default it uses the release ids. It switches to the debug ids
 * once USE_DEBUG holds the switch value and init runs again. Id lists stored in preferences
 * override the single ids, and an override of "0" means none.
 */
package com.gallavik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallavik.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void initStoresReleaseIdsOrDebugOnesUnderAsKeys() {
        assertEquals(BuildConfig.AD_ID_FULLSCREEN_VIDEO, Config.getId("AS_AD_ID_FULLSCREEN_VIDEO"));
        assertFalse(Config.idIsNull("AS_AD_ID_FULLSCREEN_VIDEO"));
        assertTrue(Config.idIsNull("AS_AD_ID_SPLASH")); // "1" marks an empty slot
        assertTrue(Config.idIsNull("AS_AD_APP_KEY")); // ""
        assertTrue(Config.idIsNull("AS_NO_SUCH_KEY"));

        // init reads USE_DEBUG only while it runs, so it is called again after the change.
        Config.USE_DEBUG = "use_debug_true_6833";
        Config.init();
        assertEquals(BuildConfig.DEBUG_AD_ID_FULLSCREEN_VIDEO, Config.getId("AS_AD_ID_FULLSCREEN_VIDEO"));
        assertEquals(BuildConfig.DEBUG_AD_ID_SPLASH, Config.getId("AS_AD_ID_SPLASH"));
        assertFalse(Config.idIsNull("AS_AD_ID_SPLASH"));
        // The inter list follows the fullscreen video id, which shows the debug switch reaches the
        // lists as well.
        assertEquals(BuildConfig.DEBUG_AD_ID_FULLSCREEN_VIDEO, Config.AD_ID_INTER_ARR[0]);
    }

    @Test
    public void storedIdListsOverrideTheSingleIds() {
        String[] keys = {"feed_id", "native_id", "inter_id", "half_inter_id", "reward_id", "banner_id"};
        // A Supplier, because initArr may assign new arrays; reading the fields once up front
        // would keep the old ones.
        Supplier<String[][]> lists = () -> new String[][]{Config.AD_ID_FEED_ARR, Config.AD_ID_NATIVE_ARR,
                Config.AD_ID_INTER_ARR, Config.AD_ID_HALFINTER_ARR, Config.AD_ID_REWARD_ARR, Config.AD_ID_BANNER_ARR};
        // Read before any override, so these are the ids the lists fall back to.
        String[] singles = {Config.AD_ID_FEED, Config.AD_ID_NATIVE, Config.AD_ID_FULLSCREEN_VIDEO,
                Config.AD_ID_HALFSCREEN_VIDEO, Config.AD_ID_REWARD_VIDEO, Config.AD_ID_BANNER};

        for (String key : keys) SPUtils.put(key, "101,102");
        Config.initArr();
        // Each stored "101,102" splits on the comma into a two-element list.
        for (String[] list : lists.get()) assertArrayEquals(new String[]{"101", "102"}, list);

        for (String key : keys) SPUtils.put(key, "0"); // no override
        Config.initArr();
        // Each list becomes a one-element array holding its own single id; for example, banner_id
        // gives {AD_ID_BANNER}.
        for (int i = 0; i < keys.length; i++) assertArrayEquals(new String[]{singles[i]}, lists.get()[i]);

        // The feed list alone falls back to its single id when the stored list holds no id.
        SPUtils.put("feed_id", ",");
        Config.initArr();
        assertArrayEquals(new String[]{Config.AD_ID_FEED}, Config.AD_ID_FEED_ARR);
    }
}
