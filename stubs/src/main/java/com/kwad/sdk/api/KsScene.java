/*
 * Stand-in of the Kuaishou ad SDK (see KsAdSDK): the slot an ad is asked for.
 */
package com.kwad.sdk.api;

public class KsScene {

    public final long posId;
    public final boolean showMiniWindow;

    KsScene(long posId, boolean showMiniWindow) {
        this.posId = posId;
        this.showMiniWindow = showMiniWindow;
    }

    public static class Builder {

        private final long posId;
        private boolean showMiniWindow;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder needShowMiniWindow(boolean show) {
            showMiniWindow = show;
            return this;
        }

        public KsScene build() {
            return new KsScene(posId, showMiniWindow);
        }
    }
}
