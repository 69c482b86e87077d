/*
 * Stand-in for the HuiFeng promo SDK, which is not rebuilt here: written from this app's calls
 * only, it keeps what it is told and logs each call with android.util.Log (see README).
 */
package com.sntech.ads.api.event;

import android.app.Activity;
import android.util.Log;

public class SNEventManager {
    private static final String TAG = "SNAdSdk";

    public void onAdClick(SNEvent.AdPlatform platform, String adId) {
        Log.d(TAG, "ad click platform=" + platform + ", adId=" + adId);
    }

    public void onAdShow(Activity activity, SNEvent.AdPlatform platform, String adId, double ecpm) {
        Log.d(TAG, "ad show platform=" + platform + ", adId=" + adId + ", ecpm=" + ecpm);
    }
}
