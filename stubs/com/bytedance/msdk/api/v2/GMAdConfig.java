/*
 * Stand-in for the GroMore mediation SDK, which is not rebuilt here: written from this app's
 * calls only, so that its ad code runs (see README).
 */
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    String appId;
    String appName;
    boolean debug;
    boolean openAdnTest;

    public static class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            config.openAdnTest = openAdnTest;
            return this;
        }

        // Network and page options do nothing in this stand-in.
        public Builder setPangleOption(GMPangleOption option) {
            return this;
        }

        public GMAdConfig build() {
            return config;
        }
    }
}
