/*
 * Stand-in of the Kuaishou ad SDK (see KsAdSDK): how a video ad plays.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    public final boolean videoSoundEnable;
    public final boolean showLandscape;

    KsVideoPlayConfig(boolean videoSoundEnable, boolean showLandscape) {
        this.videoSoundEnable = videoSoundEnable;
        this.showLandscape = showLandscape;
    }

    public static class Builder {

        private boolean videoSoundEnable = true;
        private boolean showLandscape;

        public Builder videoSoundEnable(boolean enable) {
            videoSoundEnable = enable;
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(videoSoundEnable, showLandscape);
        }
    }
}
