/*
 * Wraps a JD native ad as a feed-list media ad. Every override hands its call straight to the
 * NativeMediaAdDataAdapter base, so video size, playback, mute, exposure and binding all behave as
 * the base class defines them. The constructor takes the JD ad and the feed request but keeps
 * neither, so no JD-specific state exists here for the overrides to use.
 */
package com.zenreren.sdk.aip.media;

import android.view.View;

import com.jd.ad.sdk.core.an.JadNativeAd;
import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.feedlist.MediaAdView;
import com.zenreren.sdk.api.feedlist.NativeAdMediaListener;
import com.zenreren.sdk.api.feedlist.NativeMediaAdDataAdapter;
import com.zenreren.sdk.aip.core.request.FeedListRequest;

/**
 * @description: 京东 NATIVEEVIDEO 广告
 */
public class JdNativeMediaAd extends NativeMediaAdDataAdapter {

    /**
     * Log tag for this wrapper; nothing in this class reads it.
     */
    public static final String TAG = "JDNativeMediaAdDataImpl";

    public JdNativeMediaAd(JadNativeAd ad, FeedListRequest request) {
    }

    /**
     * Overload that also takes a VideoConfig; it goes to the base overload with the same three
     * arguments.
     */
    @Override
    public void bindMediaView(MediaAdView view, VideoConfig config, NativeAdMediaListener listener) {
        super.bindMediaView(view, config, listener);
    }

    @Override
    public int getAppStatus() {
        return super.getAppStatus();
    }

    @Override
    public int getMediaHeight() {
        return super.getMediaHeight();
    }

    @Override
    public int getMediaWidth() {
        return super.getMediaWidth();
    }

    @Override
    public int getVideoCurrentPosition() {
        return super.getVideoCurrentPosition();
    }

    @Override
    public int getVideoDuration() {
        return super.getVideoDuration();
    }

    @Override
    public boolean isBindMediaView() {
        return super.isBindMediaView();
    }

    @Override
    public boolean isVideoAd() {
        return super.isVideoAd();
    }

    /**
     * Reports the base class's own exposure state; onVideoAdExposured below also only calls the
     * base.
     */
    @Override
    public boolean isVideoAdExposured() {
        return super.isVideoAdExposured();
    }

    @Override
    public void onVideoAdExposured(View view) {
        super.onVideoAdExposured(view);
    }

    @Override
    public void pauseVideo() {
        super.pauseVideo();
    }

    @Override
    public void resumeVideo() {
        super.resumeVideo();
    }

    @Override
    public void setVideoMute(boolean mute) {
        super.setVideoMute(mute);
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void stopVideo() {
        super.stopVideo();
    }

    /**
     * Overload without a VideoConfig; it goes to the base two-argument version, not to the
     * three-argument override above.
     */
    @Override
    public void bindMediaView(MediaAdView view, NativeAdMediaListener listener) {
        super.bindMediaView(view, listener);
    }

}
