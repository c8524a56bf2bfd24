package com.zenreren.sdk.api.feedlist;

import android.view.View;

import com.zenreren.sdk.api.VideoConfig;

/**
 * The media part of a feed ad, with plain defaults for an ad that has no video: binding a media
 * view does nothing, sizes and positions are 0, and the video calls do nothing.
 */
public abstract class NativeMediaAdDataAdapter {

    public void bindMediaView(MediaAdView view, VideoConfig config, NativeAdMediaListener listener) {
    }

    public void bindMediaView(MediaAdView view, NativeAdMediaListener listener) {
    }

    public int getAppStatus() {
        return 0;
    }

    public int getMediaHeight() {
        return 0;
    }

    public int getMediaWidth() {
        return 0;
    }

    public int getVideoCurrentPosition() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public boolean isBindMediaView() {
        return false;
    }

    public boolean isVideoAd() {
        return false;
    }

    public boolean isVideoAdExposured() {
        return false;
    }

    public void onVideoAdExposured(View view) {
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void setVideoMute(boolean mute) {
    }

    public void startVideo() {
    }

    public void stopVideo() {
    }
}
