/*
 * Starts the mediation ad SDK and, when Constants.isOpenHuiFeng is set, SNAdSdk alongside it, in
 * three calls matched to the app lifecycle. initInBaseApp configures SNAdSdk at the application's
 * attach-base-context stage, and initInApp forwards the create stage. init starts GMMediationAdSdk
 * only once ActivityTracker.isHavePrivacy is true, polling for it on the UI thread. An
 * AtomicBoolean lets only the first call past that gate do the setup. isInit reports readiness
 * from GMMediationAdSdk.configLoadSuccess, not from that flag.
 */
package com.gallavik.ad;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.sntech.ads.SNAdConfig;
import com.sntech.ads.SNAdSdk;
import com.gallavik.Config;
import com.gallavik.Constants;
import com.gallavik.internal.ActivityTracker;
import com.gallavik.utils.AppUtils;
import com.gallavik.utils.DeviceUtils;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ResourceUtils;
import com.gallavik.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSDK {
    private static final String TAG = "AdSDK.";
    /**
     * Set by the first init call that gets past the privacy check; later calls return early, so
     * the SDKs are set up at most once per process.
     */
    private static final AtomicBoolean init = new AtomicBoolean();

    /**
     * True only after the mediation SDK has loaded its config, which can be later than init
     * returning; BannerAd and FeedAd check this before loading.
     */
    public static boolean isInit() {
        return GMMediationAdSdk.configLoadSuccess();
    }
    public static void initInBaseApp(Application app) {
        Log.d(TAG, "initInBaseApp");
        if (Constants.isOpenHuiFeng) {
            SNAdSdk.onApplicationAttachBaseContext(app, SNAdConfig.Builder.newBuilder()
                    .withAppId(Config.PROMO_APP_KEY)
                    .withUserId(DeviceUtils.getOaid())
                    .withChannel("HGromore")
                    .withDebug(false)
                    .build());
        }
    }

    public static void initInApp(Application app) {
        Log.d(TAG, "initInApp");
        if (Constants.isOpenHuiFeng) {
            SNAdSdk.onApplicationCreate(app);
        }
    }

    public static void init(Context context) {
        // Until consent is recorded, this reschedules itself on the UI thread every 20 ms with no
        // retry limit; the init flag is not touched, so a later retry can still proceed.
        if (!ActivityTracker.isHavePrivacy) {
            ThreadUtils.runOnUiThreadDelayed(()->{
                AdSDK.init(context);
            }, 20L);
            return;
        }
        LogUtils.d(TAG + "init");
        // getAndSet makes check-and-mark one atomic step, so two callers arriving together cannot
        // both initialise.
        if (init.getAndSet(true))
            return;

        // Consent is passed to SNAdSdk before the mediation SDK starts.
        if (Constants.isOpenHuiFeng)
            SNAdSdk.updatePrivacyAgreed(context, true);

        LogUtils.d(TAG + "start " + "YOUR_GROMORE_APP_ID");
        // Debug logging and ADN test mode both follow the app's debuggable state; the app name is
        // looked up by its resource name.
        GMMediationAdSdk.initialize(context, new GMAdConfig.Builder()
                .setAppId("YOUR_GROMORE_APP_ID")//（必填）穿山甲聚合平台申请的AppID
                .setAppName(context.getString(ResourceUtils.getStringIdByName(context, "app_name")))
                .setDebug(AppUtils.isAppDebug(context))
                .setOpenAdnTest(AppUtils.isAppDebug(context))
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)//设置是否为分成用户
                        .setTitleBarTheme(1)//状态栏设置
                        .setAllowShowNotify(true) //是否允许sdk展示通知栏提示
                        .setAllowShowPageWhenScreenLock(true) // 是否在锁屏场景支持展示广告落地页
                        .setDirectDownloadNetworkType(4, 3)//允许直接下载的网络条件
                        .setIsUseTextureView(true) // 使用TextureView控件播放视频
                        .setNeedClearTaskReset()
                        .build())

                .build());

        loadAdWithCallback();
    }

    /**
     * 监听聚合广告sdk的初始化流程（如果有需求）
     */
    private static void loadAdWithCallback() {
        //sdk配置未加载完成时注册回调
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // Registers only when the config is not yet loaded; the callback just logs.
            GMMediationAdSdk.registerConfigCallback(() -> LogUtils.d("configLoad"));
        }
    }

}
