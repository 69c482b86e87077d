/*
 * Stand-in for the HuiFeng promo SDK, which is not rebuilt here: written from this app's calls
 * only, it keeps what it is told and logs each call with android.util.Log (see README).
 */
package com.sntech.ads;

public class SNAdConfig {
    String appId;
    String userId;
    String channel;
    boolean debug;

    public static class Builder {
        private final SNAdConfig config = new SNAdConfig();

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder withAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder withUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder withChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder withDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public SNAdConfig build() {
            return config;
        }
    }
}
