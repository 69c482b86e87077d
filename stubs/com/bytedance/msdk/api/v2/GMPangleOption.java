/*
 * Stand-in for the GroMore mediation SDK, which is not rebuilt here: written from this app's
 * calls only, so that its ad code runs (see README).
 */
package com.bytedance.msdk.api.v2;

// Its options change nothing in this stand-in.
public class GMPangleOption {

    public static class Builder {
        public Builder setIsPaid(boolean isPaid) {
            return this;
        }

        public Builder setTitleBarTheme(int theme) {
            return this;
        }

        public Builder setAllowShowNotify(boolean allow) {
            return this;
        }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder setIsUseTextureView(boolean use) {
            return this;
        }

        public Builder setNeedClearTaskReset(String... activities) {
            return this;
        }

        public GMPangleOption build() {
            return new GMPangleOption();
        }
    }
}
