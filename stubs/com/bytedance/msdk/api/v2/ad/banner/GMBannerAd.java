/*
 * Stand-in for the GroMore mediation SDK, which is not rebuilt here: written from this app's
 * calls only, so that its ad code runs (see README).
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * Fills a slot with a plain solid view, which reports onAdShow when it is attached to a window
 * and onAdClicked when it is clicked. The system property gromore.ecpm, when set, is the price.
 */
public class GMBannerAd {
    private final Activity activity;
    private final String adUnitId;
    private View bannerView;
    private GMBannerAdListener listener;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Requests nothing from any ad network: it only checks the unit id and builds the view on the
     * next main-looper turn, so loading succeeds offline. The real SDK instead fetches an ad
     * through its mediated networks.
     */
    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new AdError("ad unit id is empty"));
                return;
            }
            View view = new View(activity);
            view.setBackgroundColor(Color.rgb(30, 136, 229));
            view.setLayoutParams(new FrameLayout.LayoutParams(dp(slot.imageWidth), dp(slot.imageHeight)));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            bannerView = view;
            callback.onAdLoaded();
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public GMAdEcpmInfo getShowEcpm() {
        String ecpm = System.getProperty("gromore.ecpm");
        return ecpm == null ? null : new GMAdEcpmInfo(ecpm);
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public void destroy() {
        listener = null;
        bannerView = null;
    }
}
