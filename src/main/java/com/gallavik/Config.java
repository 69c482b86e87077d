/*
 * Holds the app's ad and promotion IDs as mutable statics, seeded from BuildConfig and swapped for
 * the debug set by init when USE_DEBUG contains "true". init copies the single IDs into SPUtils
 * under "AS_" keys and marks the class initialized, and getId and idIsNull run it lazily before
 * reading those keys back. The array getters turn a comma-separated ID string into arrays,
 * preferring an override stored under keys such as "feed_id". initConfig can replace IDs with
 * manifest meta-data and then rebuilds every array from the new values.
 */
package com.gallavik;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.gallavik.utils.LogUtils;
import com.gallavik.utils.SPUtils;

public class Config {
    //友盟
    public static String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    /**
     * These are flag strings tested by substring; of them, init checks only USE_DEBUG for "true"
     * and stores ORIENTATION and NEED_AGREEMENT in SPUtils.
     */
    public static String ORIENTATION = "orientation_portrait_6623";
    public static String NEED_AGREEMENT = "need_agreement_true_6623";
    public static String NEED_HUAWEI = "need_huawei_false_6726";
    public static String IS_LOGIN_IN_SPLASH = "login_in_splash_false_6833";
    public static String USE_OBB = "use_obb_false_6833";
    public static String USE_DEBUG = "use_debug_false_6833";

    public static String[] OUT_CHANNEL = new String[]{"huawei","toponout","taidong",};
    public static String FONTS_POSITION = "ziti.ttf";
    //埋点默认上传平台
    public static String UPLOAD_PLATFORM = "channel";

    //是否需要服务器
    public static String IS_NEED_SERVICE = "is_need_service_false_6833";

    //渠道号与id号
    public static String CHANNEL = "bytedance_gromore";
    //推广
    public static String PROMO_CHANNEL = BuildConfig.PROMO_CHANNEL;
    public static String PROMO_APP_ID = BuildConfig.PROMO_APP_ID;
    public static String PROMO_APP_KEY = BuildConfig.PROMO_APP_KEY;
    public static String PROMO_APP_NAME = BuildConfig.DEBUG_PROMO_APP_NAME;

    //广告
    public static String AD_CHANNEL = BuildConfig.AD_CHANNEL;
    public static String AD_APP_ID = BuildConfig.AD_APP_ID;
    public static String AD_APP_KEY = BuildConfig.AD_APP_KEY;
    public static String AD_ID_SPLASH = BuildConfig.AD_ID_SPLASH;
    public static String AD_ID_BANNER = BuildConfig.AD_ID_BANNER;
    public static String AD_ID_BANNER2 = BuildConfig.AD_ID_BANNER2;
    public static String AD_ID_NATIVE = BuildConfig.AD_ID_NATIVE;
    public static String AD_ID_FULLSCREEN_VIDEO = BuildConfig.AD_ID_FULLSCREEN_VIDEO;
    public static String AD_ID_HALFSCREEN_VIDEO = BuildConfig.AD_ID_HALFSCREEN_VIDEO;
    public static String AD_ID_FULLSCREEN_IMAGE = BuildConfig.AD_ID_FULLSCREEN_IMAGE;
    public static String AD_ID_REWARD_VIDEO = BuildConfig.AD_ID_REWARD_VIDEO;
    /**
     * The array fields below call getters that read these ID strings during class initialization,
     * so they must stay declared after them; declared earlier, the getters would see null IDs.
     */
    public static String AD_ID_FEED = BuildConfig.AD_ID_FEED;

    //传数组
    public static String[] AD_ID_FEED_ARR = getAdIdFeedArr();
    public static String[] AD_ID_NATIVE_ARR = getAdIdNativeArr();
    public static String[] AD_ID_INTER_ARR = getAdIdInterArr();
    public static String[] AD_ID_HALFINTER_ARR = getAdIdHalfInterArr();
    public static String[] AD_ID_REWARD_ARR = getAdIdRewardArr();
    public static String[] AD_ID_BANNER_ARR = getAdIdBannerArr();

    /**
     * Set only at the end of init; getId and idIsNull check it so the "AS_" keys are written
     * before they are read. Nothing here resets it.
     */
    private static boolean isInit = false;

    //出游戏
    public static boolean IS_OUT_GAME = false;
    /**
     * Defaults until initConfig runs; getData returns "0" for missing meta-data, so IS_GAME then
     * becomes "0".
     */
    public static String IS_OPEN_DEBUG = "close";
    public static String IS_GAME = "inGame";

    /**
     * 初始化
     */
    public static void init(){
        /**
         * 是否使用测试
         */
        if (USE_DEBUG.contains("true")){
            // Reached only when USE_DEBUG contains "true"; with its current value this branch is
            // skipped and the BuildConfig release IDs stay in place.
            LogUtils.d("Game is debug");
            CHANNEL = "bytedance_gromore";
            PROMO_CHANNEL = BuildConfig.DEBUG_PROMO_CHANNEL;
            PROMO_APP_ID = BuildConfig.DEBUG_PROMO_APP_ID;
            PROMO_APP_KEY = BuildConfig.DEBUG_PROMO_APP_KEY;
            PROMO_APP_NAME = BuildConfig.DEBUG_PROMO_APP_NAME;

            //广告
            AD_CHANNEL = BuildConfig.DEBUG_AD_CHANNEL;
            AD_APP_ID = BuildConfig.DEBUG_AD_APP_ID;
            AD_APP_KEY = BuildConfig.DEBUG_AD_APP_KEY;
            AD_ID_SPLASH = BuildConfig.DEBUG_AD_ID_SPLASH;
            AD_ID_BANNER = BuildConfig.DEBUG_AD_ID_BANNER;
            AD_ID_BANNER2 = BuildConfig.DEBUG_AD_ID_BANNER2;
            AD_ID_NATIVE = BuildConfig.DEBUG_AD_ID_NATIVE;
            AD_ID_FULLSCREEN_VIDEO = BuildConfig.DEBUG_AD_ID_FULLSCREEN_VIDEO;
            AD_ID_HALFSCREEN_VIDEO = BuildConfig.DEBUG_AD_ID_HALFSCREEN_VIDEO;
            AD_ID_FULLSCREEN_IMAGE = BuildConfig.DEBUG_AD_ID_FULLSCREEN_IMAGE;
            AD_ID_REWARD_VIDEO = BuildConfig.DEBUG_AD_ID_REWARD_VIDEO;
            AD_ID_FEED = BuildConfig.DEBUG_AD_ID_FEED;

            //传数组
            AD_ID_FEED_ARR = getAdIdFeedArr();
            // The arrays were built at class load from the release IDs, so they are rebuilt after
            // the debug IDs are assigned; otherwise they would keep release values.
            AD_ID_NATIVE_ARR = getAdIdNativeArr();
            AD_ID_INTER_ARR = getAdIdInterArr();
            AD_ID_HALFINTER_ARR = getAdIdHalfInterArr();
            AD_ID_REWARD_ARR = getAdIdRewardArr();
            AD_ID_BANNER_ARR = getAdIdBannerArr();
        }

        // These writes run on every call, debug or not, and a repeated call rewrites the same
        // keys.
        SPUtils.put("AS_UMENG_APP_KEY",UMENG_APP_KEY);
        SPUtils.put("AS_ORIENTATION",ORIENTATION);
        SPUtils.put("AS_NEED_AGREEMENT",NEED_AGREEMENT);
        SPUtils.put("AS_CHANNEL",CHANNEL);

        //推广
        SPUtils.put("AS_PROMO_CHANNEL",PROMO_CHANNEL);
        SPUtils.put("AS_AD_CHANNEL",AD_CHANNEL);
        // These two puts use the same keys as the two above and replace them, so AS_PROMO_CHANNEL
        // and AS_AD_CHANNEL hold the BuildConfig release channels even in the debug branch.
        SPUtils.put("AS_PROMO_CHANNEL",BuildConfig.PROMO_CHANNEL);
        SPUtils.put("AS_AD_CHANNEL",BuildConfig.AD_CHANNEL);
        SPUtils.put("AS_PROMO_APP_ID",PROMO_APP_ID);
        SPUtils.put("AS_PROMO_APP_KEY",PROMO_APP_KEY);
        SPUtils.put("AS_PROMO_APP_NAME",PROMO_APP_NAME);

        //广告
        SPUtils.put("AS_AD_APP_ID",AD_APP_ID);
        SPUtils.put("AS_AD_APP_KEY",AD_APP_KEY);
        SPUtils.put("AS_AD_ID_SPLASH",AD_ID_SPLASH);
        SPUtils.put("AS_AD_ID_BANNER",AD_ID_BANNER);
        SPUtils.put("AS_AD_ID_BANNER2",AD_ID_BANNER2);
        SPUtils.put("AS_AD_ID_NATIVE",AD_ID_NATIVE);
        SPUtils.put("AS_AD_ID_FULLSCREEN_VIDEO",AD_ID_FULLSCREEN_VIDEO);
        SPUtils.put("AS_AD_ID_HALFSCREEN_VIDEO",AD_ID_HALFSCREEN_VIDEO);
        SPUtils.put("AS_AD_ID_FULLSCREEN_IMAGE",AD_ID_FULLSCREEN_IMAGE);
        SPUtils.put("AS_AD_ID_REWARD_VIDEO",AD_ID_REWARD_VIDEO);
        SPUtils.put("AS_AD_ID_FEED",AD_ID_FEED);

        LogUtils.d("AD_ID_NATIVE is "+AD_ID_NATIVE);
        // Set last, so if a put above throws, the flag stays false and the next getId or idIsNull
        // runs init again.
        isInit = true;
    }

    /**
     * Rebuilds every array from the current ID fields and any stored overrides; the array fields
     * otherwise keep what they were given when last assigned, even if an override such as
     * "feed_id" is stored later.
     */
    public static void initArr(){
        //传数组
        AD_ID_FEED_ARR = getAdIdFeedArr();
        AD_ID_NATIVE_ARR = getAdIdNativeArr();
        AD_ID_INTER_ARR = getAdIdInterArr();
        AD_ID_HALFINTER_ARR = getAdIdHalfInterArr();
        AD_ID_REWARD_ARR = getAdIdRewardArr();
        AD_ID_BANNER_ARR = getAdIdBannerArr();
    }

    /**
     * The key is one of the "AS_" names written by init, for example "AS_AD_ID_SPLASH".
     */
    public static String getId(String key){
        if (!isInit)
            init();
        return SPUtils.getString(key);
    }

    /**
     * Treats null, empty and "1" as no ID; "1" is the value several release BuildConfig IDs carry,
     * such as splash, banner and feed, so those all count as absent.
     */
    public static boolean idIsNull(String key){
        if (!isInit) init();
        String id = SPUtils.getString(key);
        if (id == null || id.equals("1") || id.equals(""))
            return true;
        return false;
    }

    /**
     * A stored "feed_id" other than the "0" default replaces AD_ID_FEED, and the chosen string is
     * split on commas: "111,222" gives {"111","222"}, a single ID gives a one-element array. Any
     * exception falls back to a one-element array holding AD_ID_FEED.
     */
    public static String[] getAdIdFeedArr(){
        String[] str;
        try {
            String idData = AD_ID_FEED;
            String newId = SPUtils.getString("feed_id","0");
            if (!newId.equals("0")){
                idData = newId;
                LogUtils.d("getAdIdFeedArr,newId");
            }
            LogUtils.d("getAdIdFeedArr,idData="+idData);
            str = idData.split(",");
            LogUtils.d("getAdIdFeedArr,callBackSrt="+str[0]);
        } catch (Exception e){
            str = new String[]{AD_ID_FEED};
            LogUtils.e(true, "getAdIdFeedArr error = " + e);
        }
        return str;
    }

    /**
     * Same rule as the feed getter, written the other way round: the stored "native_id" is used
     * unless it equals "0", in which case AD_ID_NATIVE is split.
     */
    public static String[] getAdIdNativeArr(){
        String[] str;
        try {
            String newId = SPUtils.getString("native_id","0");
            String idData = newId;
            LogUtils.d("getAdIdNativeArr newId="+newId);
            if (newId.equals("0")){
                idData = AD_ID_NATIVE;
                LogUtils.d("getAdIdNativeArr idData="+idData);
            }
            str = idData.split(",");
        } catch (Exception e){
            str = new String[]{AD_ID_NATIVE};
            LogUtils.e(true, "getAdIdNativeArr error = " + e);
        }

        return str;
    }

    /**
     * Uses AD_ID_FULLSCREEN_VIDEO unless "inter_id" is stored with a value other than "0";
     * AD_ID_FULLSCREEN_IMAGE plays no part here.
     */
    public static String[] getAdIdInterArr(){
        String[] str;
        try {
            String idData = AD_ID_FULLSCREEN_VIDEO;
            String newId = SPUtils.getString("inter_id","0");
            if (!newId.equals("0")){
                idData = newId;
            }
            str = idData.split(",");
        } catch (Exception e){
            str = new String[]{AD_ID_FULLSCREEN_VIDEO};
            LogUtils.e(true, "getAdIdInterArr error = " + e);
        }
        return str;
    }

    /**
     * "half_inter_id" overrides AD_ID_HALFSCREEN_VIDEO under the same "0" rule, comma split and
     * single-ID fallback.
     */
    public static String[] getAdIdHalfInterArr(){
        String[] str;
        try {
            String idData = AD_ID_HALFSCREEN_VIDEO;
            String newId = SPUtils.getString("half_inter_id","0");
            if (!newId.equals("0")){
                idData = newId;
            }
            str = idData.split(",");
        } catch (Exception e){
            str = new String[]{AD_ID_HALFSCREEN_VIDEO};
            LogUtils.e(true, "getAdIdHalfInterArr error = " + e);
        }
        return str;
    }

    /**
     * "reward_id" overrides AD_ID_REWARD_VIDEO under the same "0" rule, split and fallback.
     */
    public static String[] getAdIdRewardArr(){
        String[] str;
        try {
            String idData = AD_ID_REWARD_VIDEO;
            String newId = SPUtils.getString("reward_id","0");
            if (!newId.equals("0")){
                idData = newId;
            }
            str = idData.split(",");
        } catch (Exception e){
            str = new String[]{AD_ID_REWARD_VIDEO};
            LogUtils.e(true, "getAdIdRewardArr error = " + e);
        }
        return str;
    }

    /**
     * "banner_id" overrides AD_ID_BANNER under the same rule; AD_ID_BANNER2 has no array.
     */
    public static String[] getAdIdBannerArr(){
        String[] str;
        try {
            String idData = AD_ID_BANNER;
            String newId = SPUtils.getString("banner_id","0");
            if (!newId.equals("0")){
                idData = newId;
            }
            str = idData.split(",");
        } catch (Exception e){
            str = new String[]{AD_ID_BANNER};
            LogUtils.e(true, "getAdIdBannerArr error = " + e);
        }
        return str;
    }

    /**
     * 其他的ID
     */
    public static void initConfig(Context context){
        IS_OPEN_DEBUG = getData(context,"OPEN_DEBUG");
        IS_GAME = getData(context,"IS_GAME");
        // IS_GAME is "0" whenever its meta-data entry is missing or unreadable, and then every ID
        // field is left as it was.
        if (IS_GAME.equals("GAME")){
            IS_OUT_GAME = true;
            // Only the fields assigned here change; AD_APP_KEY, AD_ID_BANNER2, the channels and
            // the "AS_" values already written by init stay as they were. Any entry that is
            // missing becomes "0".
            UMENG_APP_KEY = getData(context,"UMENG_APP_KEY");
            PROMO_APP_ID = getData(context,"PROMO_APP_ID");
            PROMO_APP_KEY = getData(context,"PROMO_APP_KEY");
            AD_APP_ID = getData(context,"AD_APP_ID");
            AD_ID_SPLASH = getData(context,"AD_ID_SPLASH");
            AD_ID_BANNER = getData(context,"AD_ID_BANNER");
            AD_ID_NATIVE = getData(context,"AD_ID_NATIVE");
            AD_ID_FULLSCREEN_VIDEO = getData(context,"AD_ID_FULLSCREEN_VIDEO");
            AD_ID_HALFSCREEN_VIDEO = getData(context,"AD_ID_HALFSCREEN_VIDEO");
            AD_ID_FULLSCREEN_IMAGE = getData(context,"AD_ID_FULLSCREEN_IMAGE");
            AD_ID_REWARD_VIDEO = getData(context,"AD_ID_REWARD_VIDEO");
            // Every array is rebuilt next, so each reads the IDs just set.
            AD_ID_FEED = getData(context,"AD_ID_FEED");

            //传数组
            AD_ID_FEED_ARR = getAdIdFeedArr();
            AD_ID_NATIVE_ARR = getAdIdNativeArr();
            AD_ID_INTER_ARR = getAdIdInterArr();
            AD_ID_HALFINTER_ARR = getAdIdHalfInterArr();
            AD_ID_REWARD_ARR = getAdIdRewardArr();
            AD_ID_BANNER_ARR = getAdIdBannerArr();
        }
    }

    /**
     * Reads a manifest meta-data string and keeps the text after the first "id_" up to the next
     * one or the end, so "id_102566546" gives "102566546". A failed lookup, a missing key or a
     * value without "id_" throws inside the try and leaves the "0" default; Bundle.getString also
     * returns null for a value stored as a number, which ends the same way.
     */
    private static String getData(Context context,String key){
        ApplicationInfo appInfo;
        String result = "0";
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            result = appInfo.metaData.getString(key).split("id_")[1];
        } catch (Exception e) {
            LogUtils.e(true, key + " is error");
        }
        LogUtils.d(key+"="+result);
        return result;
    }
}
