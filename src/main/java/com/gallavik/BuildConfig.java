package com.gallavik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.gallavik";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gromoreRanger";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
  public static final String FLAVOR_PROMO = "ranger";
  public static final String FLAVOR_AD = "gromore";
  public static final String PROMO_CHANNEL = "bytedance";
  public static final String AD_CHANNEL = "gromore";
  public static final String PROMO_APP_ID = "";
  public static final String PROMO_APP_KEY = "YOUR_PROMO_APP_KEY";
  public static final String PROMO_APP_NAME = "";
  public static final String DEBUG_PROMO_APP_NAME = "";
  public static final String AD_APP_ID = "YOUR_AD_APP_ID";
  public static final String AD_APP_KEY = "";
  public static final String AD_ID_SPLASH = "1";
  public static final String AD_ID_BANNER = "1";
  public static final String AD_ID_FEED = "1";
  public static final String AD_ID_NATIVE = "102566546";
  public static final String AD_ID_FULLSCREEN_VIDEO = "102566082";
  public static final String AD_ID_HALFSCREEN_VIDEO = "1";
  public static final String AD_ID_FULLSCREEN_IMAGE = "102566546";
  public static final String AD_ID_REWARD_VIDEO = "102566449";
  public static final String AD_ID_BANNER2 = "1";
  public static final String DEBUG_PROMO_CHANNEL = "bytedance";
  public static final String DEBUG_PROMO_APP_ID = "";
  public static final String DEBUG_PROMO_APP_KEY = "YOUR_PROMO_APP_KEY";
  public static final String DEBUG_AD_CHANNEL = "gromore";
  public static final String DEBUG_AD_APP_ID = "YOUR_AD_APP_ID";
  public static final String DEBUG_AD_APP_KEY = "";
  public static final String DEBUG_AD_ID_SPLASH = "102542767";
  public static final String DEBUG_AD_ID_BANNER = "1";
  public static final String DEBUG_AD_ID_NATIVE = "102566546";
  public static final String DEBUG_AD_ID_FULLSCREEN_VIDEO = "102542962";
  public static final String DEBUG_AD_ID_HALFSCREEN_VIDEO = "102542962";
  public static final String DEBUG_AD_ID_FEED = "1";
  public static final String DEBUG_AD_ID_FULLSCREEN_IMAGE = "102543235";
  public static final String DEBUG_AD_ID_REWARD_VIDEO = "102542768";
  public static final String DEBUG_AD_ID_BANNER2 = "1";
}
