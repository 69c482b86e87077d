/*
 * Stand-in for the GroMore mediation SDK, which is not rebuilt here: written from this app's
 * calls only, so that its ad code runs (see README).
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public int imageWidth;
    public int imageHeight;

    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        // Size, refresh and close-button options change nothing in this stand-in.
        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setRefreshTime(int seconds) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public GMAdSlotBanner build() {
            return slot;
        }
    }
}
