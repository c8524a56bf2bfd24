/*
 * Base class that a feed ad class extends to get no-op defaults for everything except its own
 * content. It does not implement NativeAdData, so a subclass declares that itself and overrides
 * only what its network supports. The video group below is meant to be overridden as a whole by an
 * ad that has video.
 */
package com.zenreren.sdk.api.feedlist;

import android.app.Activity;
import android.view.View;

import com.zenreren.sdk.api.AdBundle;
import com.zenreren.sdk.api.AppInfo;
import com.zenreren.sdk.api.VideoConfig;

import java.util.List;

/**
 * Plain defaults for a feed ad. A plain ad has no extras, pattern, app info, data source, icon or
 * image list; it is loaded from the start; and its SDK watches the bound view itself, so binding
 * an activity, resume and showAdView do nothing. An ad that has no video binds no media view,
 * its sizes and positions are 0, and the video calls do nothing.
 */
public abstract class NativeMediaAdDataAdapter {

    public void bindActivity(Activity activity) {
    }

    public AdBundle getAdExtras() {
        return null;
    }

    public int getAdPatternType() {
        return 0;
    }

    public AppInfo getAppInfo() {
        return null;
    }

    public int getDataSource() {
        return 0;
    }

    public String getIconUrl() {
        return null;
    }

    public List<String> getImageList() {
        return null;
    }

    /**
     * Paired with load below: an ad using the defaults counts as ready at once.
     */
    public boolean isLoaded() {
        return true;
    }

    /**
     * Calls back synchronously before returning, so the listener runs before load's caller
     * continues; a null listener throws NullPointerException.
     */
    public boolean load(AdLoadListener listener) {
        listener.onLoadCompleted();
        return true;
    }

    public void resume() {
    }

    /**
     * Returns false because these defaults report no exposure of their own.
     */
    public boolean showAdView() {
        return false;
    }

    /**
     * Ignores the view, config and listener, so isBindMediaView still returns false afterwards.
     */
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

    /**
     * A subclass that has video must override this together with the media size, position and
     * playback methods, because these defaults all describe an ad without video.
     */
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
