/*
 * Holds a load's placement, image size, deep-link flag and skip seconds, which the builder sets
 * and build returns.
 */
package com.jd.ad.sdk.model;

/**
 * Stand-in for the JD ad SDK (outside code; see README, "Stand-ins"): what a load asks for.
 */
public class JadNativeSlot {

    private String placementId;
    private int imageWidth;
    private int imageHeight;
    private boolean supportDeepLink;
    private int skipTime;

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Seconds the splash counts down.
     */
    public int getSkipTime() {
        return skipTime;
    }

    public static class Builder {

        private final JadNativeSlot slot = new JadNativeSlot();

        public Builder setPlacementId(String placementId) {
            slot.placementId = placementId;
            return this;
        }

        public Builder setImageSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setSkipTime(int seconds) {
            slot.skipTime = seconds;
            return this;
        }

        public JadNativeSlot build() {
            return slot;
        }
    }
}
