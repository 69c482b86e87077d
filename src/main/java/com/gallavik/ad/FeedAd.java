/*
 * Implements the Ad interface for feed-style ads, holding a type code and a loaded flag. loadAd
 * reports an error to its listener only when AdSDK.isInit is false, and otherwise returns without
 * any callback. showAd proceeds past its first check only when the atomic flag is set.
 * loadAndShowAd shows only from a successful load callback and passes errors through to the
 * caller.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class FeedAd implements Ad {
    private final AtomicBoolean isLoaded = new AtomicBoolean();

    /**
     * Set by setType to one of the TYPE_ codes below; setType does not check the range.
     */
    private int type;

    /**
     * Type codes for setType, numbered 0 to 5.
     */
    public static final int TYPE_FEED_AD = 0;
    public static final int TYPE_FEED_INTERSTITIAL_AD = 1;
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_A = 2;
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_B = 3;
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_C = 4;
    public static final int TYPE_FEED_SPECIAL_AD_PLAN_D = 5;

    public FeedAd() {}

    public void setType(int value) {
        type = value;
    }

    @Override
    public void bindDislikeListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void bindLoadListener(Activity activity, AdLoadListener adLoadListener) {

    }

    @Override
    public void loadAd(Activity activity, ViewGroup adContainer, String codeId, AdLoadListener adLoadListener) {
        if (!AdSDK.isInit()) {
            if (adLoadListener != null) {
                adLoadListener.onError("AdSDK has not benn init.");
            }
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup mParent, String codeId, AdShowListener adShowListener) {

    }

    public void showAd(Activity activity, ViewGroup viewGroup, String codeId, JSONObject data, AdShowListener adShowListener){

    }

    @Override
    public void showAd(Activity activity, ViewGroup mParent, AdShowListener adShowListener) {
        // isLoaded reads only the atomic flag, unlike BannerAd, which also needs a live SDK ad
        // object.
        if (!isLoaded()) {
            return;
        }

        if (!activity.isFinishing() && activity.isDestroyed()){

        }
    }

    @Override
    public void bindShowListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void loadAndShowAd(Activity activity, String codeId, ViewGroup parentView, AdLoadListener adLoadListener, AdShowListener adShowListener) {
        // Shows only from the wrapped onLoaded; an onError from loadAd is passed to the caller's
        // listener, and timeouts are dropped.
        this.loadAd(activity,parentView,codeId, new AdLoadListener() {
            @Override
            public void onLoaded() {
                if (adLoadListener != null) {
                    adLoadListener.onLoaded();
                }
                showAd(activity,parentView,adShowListener);
            }

            @Override
            public void onTimeout() {

            }

            @Override
            public void onError(String msg) {
                if (adLoadListener != null) {
                    adLoadListener.onError(msg);
                }
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return isLoaded.get();
    }

    @Override
    public void destroy() {

    }

}
