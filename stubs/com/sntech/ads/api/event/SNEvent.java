/*
 * Stand-in for the HuiFeng promo SDK, which is not rebuilt here: written from this app's calls
 * only, it keeps what it is told and logs each call with android.util.Log (see README).
 */
package com.sntech.ads.api.event;

public class SNEvent {
    public enum AdPlatform {
        CSJ
    }
}
