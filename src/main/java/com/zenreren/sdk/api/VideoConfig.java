/*
 * Three video play settings that only the nested Builder can set; callers read them through the
 * getters.
 */
package com.zenreren.sdk.api;

/**
 * How a video ad plays.
 */
public class VideoConfig {

    /**
     * Left unset, both policies stay 0 and muting stays false.
     */
    private int videoPlayPolicy;
    private int autoPlayPolicy;
    private boolean autoPlayMuted;

    public int getVideoPlayPolicy() {
        return videoPlayPolicy;
    }

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public boolean isAutoPlayMuted() {
        return autoPlayMuted;
    }

    public static class Builder {

        /**
         * build returns this same instance, so every build from one Builder gives the same object,
         * and setters called after build still change a config already handed out.
         */
        private final VideoConfig config = new VideoConfig();

        public Builder setVideoPlayPolicy(int policy) {
            config.videoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            config.autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            config.autoPlayMuted = muted;
            return this;
        }

        public VideoConfig build() {
            return config;
        }
    }
}
