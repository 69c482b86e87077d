/*
 * Stand-in for the GroMore mediation SDK, which is not rebuilt here: written from this app's
 * calls only, so that its ad code runs (see README).
 */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String preEcpm;

    public GMAdEcpmInfo(String preEcpm) {
        this.preEcpm = preEcpm;
    }

    public String getPreEcpm() {
        return preEcpm;
    }
}
