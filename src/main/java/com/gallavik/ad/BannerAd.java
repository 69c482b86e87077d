/*
 * Wraps one GMBannerAd behind the Ad interface: loadAd requests a banner, showAd places its view
 * inside an inflated layout with a close button, and destroy tears both down. loadAd retries every
 * second until AdSDK.isInit is true, then replaces any previous GMBannerAd; on success it stores
 * the banner view and sets the loaded flag. showAd needs that flag and attaches callbacks through
 * bindShowListener, whose onAdShow clears it, so one load serves one show. Clicks and shows are
 * also reported to SNAdSdk when Constants.isOpenHuiFeng is set.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.sntech.ads.SNAdSdk;
import com.sntech.ads.api.event.SNEvent;
import com.gallavik.Constants;
import com.gallavik.R;
import com.gallavik.utils.JsonObjectUtils;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.SizeUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class BannerAd implements Ad{
    private static final String TAG = "BannerAd.";
    /**
     * Set when a load succeeds and cleared when the banner reports onAdShow; isLoaded also needs
     * mTTAd to be non-null, so destroy leaves the ad unloaded.
     */
    private final AtomicBoolean isLoaded = new AtomicBoolean();
    private GMBannerAd mTTAd;
    /**
     * Container used by the last show; its children are removed on the next show and on destroy.
     */
    private ViewGroup mParent;
    /**
     * Banner view taken from mTTAd when a load succeeds; showAd adds it to the inflated layout.
     */
    View bannerAdTemp;
    /**
     * Code id of the last load; getAdId falls back to it when the network id cannot be read.
     */
    private String mCodeId;
    public BannerAd() {}

    @Override
    public void bindDislikeListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void bindLoadListener(Activity activity, AdLoadListener adLoadListener) {

    }

    @Override
    public  void loadAd(Activity activity, ViewGroup adContainer, String codeId, AdLoadListener adLoadListener) {
        try {
            if (!AdSDK.isInit()) {
                LogUtils.d(TAG + "Ad is not init");
                // Retries the same call after 1000 ms on the UI thread, with no limit, until the
                // config is loaded; the listener gets no callback meanwhile.
                ThreadUtils.runOnUiThreadDelayed(()->loadAd(activity, adContainer, codeId, adLoadListener), 1000L);
                return;
            }

            LogUtils.d(TAG + "Banner load " + codeId);
            mCodeId = codeId;

            // Each load builds a fresh GMBannerAd, destroying the one held before. Show callbacks
            // are attached to it only later, in showAd.
            if (mTTAd != null)
                mTTAd.destroy();
            mTTAd = new GMBannerAd(activity, codeId);

            // Banner size 6 and a 320x50 image size are passed as they are to the slot builder.
            GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                    .setBannerSize(6)
                    .setImageAdSize(320, 50)
                    .setRefreshTime(10)// 刷新间隔（秒）
                    .setAllowShowCloseBtn(true)//是否展示关闭按钮
                    .build();
            mTTAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
                @Override
                public void onAdLoaded() {
                    LogUtils.d(TAG + "onAdLoaded");
                    // Captured here so showAd can attach the view later without another SDK call.
                    bannerAdTemp = mTTAd.getBannerView();
                    isLoaded.set(true);
                    if (adLoadListener!=null){
                        adLoadListener.onLoaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(AdError adError) {
                    LogUtils.e(TAG + "onAdFailedToLoad adError: " + adError);
                    if (adLoadListener!=null){
                        adLoadListener.onError(adError.message);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception during load is only logged; the listener is not told.
            LogUtils.d(TAG + "LoadAd error,e=" + e);
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup mParent, AdShowListener adShowListener) {
        LogUtils.d(TAG + "Show ad");
        try {
            // Returns silently unless a load has succeeded since the last show or destroy.
            if (!isLoaded()) {
                LogUtils.d(TAG + "Is unloaded");
                return;
            }
            if (activity.isFinishing() || activity.isDestroyed()) {
                LogUtils.d(TAG + "Activity is finishing or destroyed");
                return;
            }

            LogUtils.d(TAG+"Add banner view to parent,show banner ad");
            // this.mParent is the container from the previous show and the parameter of the same
            // name is the new one; the old one is emptied before being replaced.
            if (this.mParent !=null)
                this.mParent.removeAllViews();//旧的未移除时先清理旧视图，保留刚加载的广告，不直接return
            this.mParent = mParent;

            View pictureView = LayoutInflater.from(activity).inflate(R.layout.layout_banner_ad, this.mParent, false);
            LogUtils.d(TAG+"inflate="+pictureView);

            // The close button destroys the ad, which also empties the container, then reports
            // onClose.
            pictureView.findViewById(R.id.iv_close).setOnClickListener(v -> {
                destroy();
                if (adShowListener != null) {
                    adShowListener.onClose();
                }
            });

            LogUtils.d(TAG+"activity="+activity+",adShowListener="+adShowListener);

            // Callbacks are attached just before the view is added, so each show reports to the
            // listener passed to it.
            bindShowListener(activity, adShowListener);

            // The wrapper is 60 dp tall, content-wide and centred, which assumes a FrameLayout
            // parent.
            int height = SizeUtils.dp2px(60);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            params.gravity = Gravity.CENTER;
            pictureView.setLayoutParams(params);

            LogUtils.d(TAG+"mParent="+this.mParent+",bannerAdTemp="+bannerAdTemp);

            //add banner view
            FrameLayout adContainer = pictureView.findViewById(R.id.fl_ad_container);
            adContainer.addView(bannerAdTemp);

            this.mParent.addView(pictureView);
        } catch (Exception e) {
            LogUtils.e(TAG + "Banner show error,e=" + e);
        }
    }

    @Override
    public void showAd(Activity activity, ViewGroup mParent, String codeId, AdShowListener adShowListener) {

    }

    @Override
    public void bindShowListener(Activity activity, AdShowListener adShowListener) {
        try{
            mTTAd.setAdBannerListener(new GMBannerAdListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.d(TAG + "onAdClicked");
                    if (Constants.isOpenHuiFeng) {
                        SNAdSdk.getEventManager().onAdClick(SNEvent.AdPlatform.CSJ, getAdId());
                    }
                }

                @Override
                public void onAdOpened() {
                    LogUtils.d(TAG + "onAdOpened");
                }

                @Override
                public void onAdLeftApplication() {
                    LogUtils.d(TAG + "onAdLeftApplication");
                }

                @Override
                public void onAdClosed() {
                    LogUtils.d(TAG + "onAdClosed");
                    // A close from the SDK tears down the same way as the layout's close button.
                    destroy();
                    if (adShowListener!=null){
                        adShowListener.onClose();
                    }
                }

                @Override
                public void onAdShow() {
                    // Clearing the flag makes showAd refuse this banner until another load
                    // succeeds.
                    isLoaded.set(false);
                    if (adShowListener!=null){
                        // The listener receives the eCPM from getEcpm under the key "Ecpm", built
                        // by JsonObjectUtils.putDoubleToNew.
                        adShowListener.onShown(JsonObjectUtils.putDoubleToNew("Ecpm", getEcpm()));
                    }
                    if (Constants.isOpenHuiFeng) {
                        SNAdSdk.getEventManager().onAdShow(null, SNEvent.AdPlatform.CSJ, getAdId(), getEcpm());
                    }
                }

                @Override
                public void onAdShowFail(AdError adError) {
                    LogUtils.e(TAG + "onAdShowFail adError: " + adError);
                    if (adShowListener!=null){
                        adShowListener.onError(adError.message);
                    }
                }
            });
        }catch (Exception e){
            LogUtils.d(TAG + "bindShowListener error,e=" + e);
        }
    }

    @Override
    public void loadAndShowAd(Activity activity, String codeId, ViewGroup viewGroup, AdLoadListener adLoadListener, AdShowListener adShowListener) {
        // Wraps the caller's listener so the banner is shown only after a successful load;
        // timeouts are dropped.
        this.loadAd(activity,viewGroup,codeId, new AdLoadListener() {
            @Override
            public void onLoaded() {
                if (adLoadListener!=null){
                    adLoadListener.onLoaded();
                }
                showAd(activity,viewGroup,adShowListener);
            }

            @Override
            public void onTimeout() {}

            @Override
            public void onError(String msg) {
                if (adLoadListener!=null){
                    adLoadListener.onError(msg);
                }
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return mTTAd != null && isLoaded.get();
    }

    @Override
    public void destroy() {
        LogUtils.d(TAG + "destroy");
        // Empties the container from the last show, which removes the layout and the banner view
        // inside it.
        if (mParent!=null)
            mParent.removeAllViews();
        if (mTTAd != null) {
            mTTAd.destroy();
            // Nulling mTTAd makes isLoaded false even if the flag is still set.
            mTTAd = null;
        }
    }

    /**
     * Returns 0 when the SDK gives no show eCPM, or when its pre-eCPM string is missing or not a
     * number, since parseDouble throws and the catch keeps the default; a string of "12.5" yields
     * 12.5.
     */
    private Double getEcpm() {
        Double ecpm = 0d;
        try{
            if (mTTAd.getShowEcpm() != null) {
                String ecpmStr = mTTAd.getShowEcpm().getPreEcpm();
                ecpm = Double.parseDouble(ecpmStr);
            }
        }catch (Exception e){
            LogUtils.d(TAG + "getEcpm error,e=" + e);
        }
        LogUtils.d(TAG + "ecpm " + ecpm);
        return ecpm;
    }

    /**
     * Prefers the network's rit id and keeps the last code id only if reading it throws; a null
     * returned by the SDK is passed through as the id.
     */
    private String getAdId() {
        String adId = mCodeId;

        try{
            adId = mTTAd.getAdNetworkRitId();
        }catch (Exception e){
            LogUtils.d(TAG + "getAdId error,e=" + e);
        }
        LogUtils.d(TAG + "getAdId " + adId);
        return adId;
    }
}
