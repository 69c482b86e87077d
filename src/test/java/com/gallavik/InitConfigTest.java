/*
 * Checks that manifest meta-data read by Config.initConfig switches the app to game ids. A value
 * must begin with id_, which is stripped off. A comma-separated value fills the matching id list,
 * and a value without the prefix counts as missing.
 */
package com.gallavik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitConfigTest {

    @Test
    public void gameMetaDataSwitchesToItsIds() {
        Application app = RuntimeEnvironment.getApplication();
        // The app started with no meta-data: nothing switched.
        assertEquals("0", Config.IS_GAME);
        assertFalse(Config.IS_OUT_GAME);
        assertEquals(BuildConfig.AD_ID_NATIVE, Config.AD_ID_NATIVE);

        Bundle metaData = new Bundle();
        // Setting IS_GAME turns on IS_OUT_GAME, as asserted below.
        metaData.putString("IS_GAME", "id_GAME");
        metaData.putString("AD_ID_NATIVE", "id_201,202");
        metaData.putString("AD_ID_BANNER", "id_203");
        metaData.putString("AD_ID_FEED", "204");
        // Replacing the installed package's meta-data lets initConfig run again on new values
        // without restarting the app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        Config.initConfig(app);

        assertTrue(Config.IS_OUT_GAME);
        assertEquals("0", Config.IS_OPEN_DEBUG);
        assertEquals("203", Config.AD_ID_BANNER);
        assertEquals("0", Config.AD_ID_FEED); // a value without "id_" is missing
        // "id_201,202" loses its prefix and splits on the comma into two ids.
        assertArrayEquals(new String[]{"201", "202"}, Config.AD_ID_NATIVE_ARR);
        assertArrayEquals(new String[]{"203"}, Config.AD_ID_BANNER_ARR);
        // The feed list falls back to the single id, which is "0" here.
        assertArrayEquals(new String[]{"0"}, Config.AD_ID_FEED_ARR);
    }
}
