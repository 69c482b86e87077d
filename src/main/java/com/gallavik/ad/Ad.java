/*
 * Sets the contract every ad format follows. Each format loads an ad for a code id and shows it in
 * a parent view, reporting through the load and show listeners. showAd comes with and without a
 * code id, loadAndShowAd does both steps in one call, and destroy releases the ad.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

public interface Ad {

    void bindDislikeListener(Activity activity, AdShowListener adShowListener);

    void bindLoadListener(Activity activity, AdLoadListener adLoadListener);

    void loadAd(Activity activity, ViewGroup adContainer, String codeId, AdLoadListener adLoadListener);

    void showAd(Activity activity, ViewGroup mParent, AdShowListener adShowListener);

    void showAd(Activity activity, ViewGroup mParent, String codeId, AdShowListener adShowListener);

    void bindShowListener(Activity activity, AdShowListener adShowListener);

    void loadAndShowAd(Activity activity, String codeId, ViewGroup viewGroup, AdLoadListener adLoadListener, AdShowListener adShowListener);

    boolean isLoaded();

    void destroy();
}
