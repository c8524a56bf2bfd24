/*
 * The Builder writes straight into the single AdForm it creates, so build returns that same
 * object, and later builder calls still change it. loadInterstitialAd is the only method that
 * starts a load here. It overwrites the form's listener and type, passes the form to the shared
 * PLUGIN and keeps the returned handler. recycle calls that handler before the base recycle. The
 * getters expose every field for the plug-in to read.
 */
package com.zenreren.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenreren.sdk.aip.adimpl.LocalPRImpl;
import com.zenreren.sdk.api.dl.AppDownloadConfirmListener;
import com.zenreren.sdk.api.feedlist.AdSize;
import com.zenreren.sdk.api.hp.DefaultRecycler;
import com.zenreren.sdk.api.pi.PR;
import com.zenreren.sdk.api.pi.PRRCY;

/**
 * One ad request as the app fills it in, built by {@link Builder}, handed to the plug-in.
 * Ad types: 2 splash, 3 banner, 4 feed, 5 reward, 7 interstitial, 14 draw.
 */
public class AdForm extends DefaultRecycler {

    /**
     * A single static instance shared by every form in the process.
     */
    public static final PR PLUGIN = new LocalPRImpl();

    private int adType;
    private Activity activity;
    private Context context;
    private String codeId;
    /**
     * Set by the builder or by loadInterstitialAd, whichever runs last.
     */
    private AdListener adClientListener;
    private int timeoutMs;
    private ViewGroup adContainer;
    private View skipContainer;
    private ViewGroup.LayoutParams skipContainerLayoutParams;
    private int adRequestCount;
    private boolean supportVideo;
    private VideoConfig videoConfig;
    private AdSize adSize;
    private int screenType;
    private boolean volumeOn;
    private int rewardAmount;
    private String rewardName;
    private String userID;
    private VerificationData verificationData;
    /**
     * Set through Builder.setDownloadConfirmListener and read through
     * getSttDownloadConfirmListener.
     */
    private AppDownloadConfirmListener sttDownloadConfirmListener;
    private int version;
    /**
     * Null until loadInterstitialAd runs, which is why recycle checks it.
     */
    private PRRCY handler;

    /**
     * Loads an interstitial (type 7); the listener hears the result.
     */
    public void loadInterstitialAd(AdListener listener) {
        // The listener and type set here override the builder's values, so a form built with type
        // 3 still loads as 7.
        adClientListener = listener;
        adType = 7;
        // A second call replaces the stored handler, so recycle then reaches only the latest one.
        handler = PLUGIN.li(this, null);
    }

    @Override
    public boolean recycle() {
        if (handler != null) {
            handler.rye();
        }
        // Returns the base class's result unchanged; the handler call has no effect on it.
        return super.recycle();
    }

    public int getAdType() {
        return adType;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public String getCodeId() {
        return codeId;
    }

    public AdListener getAdClientListener() {
        return adClientListener;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public View getSkipContainer() {
        return skipContainer;
    }

    public ViewGroup.LayoutParams getSkipContainerLayoutParams() {
        return skipContainerLayoutParams;
    }

    public int getAdRequestCount() {
        return adRequestCount;
    }

    public boolean isSupportVideo() {
        return supportVideo;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public int getScreenType() {
        return screenType;
    }

    public boolean isVolumeOn() {
        return volumeOn;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getUserID() {
        return userID;
    }

    public VerificationData getVerificationData() {
        return verificationData;
    }

    public AppDownloadConfirmListener getSttDownloadConfirmListener() {
        return sttDownloadConfirmListener;
    }

    public int getVersion() {
        return version;
    }

    public static class Builder {

        /**
         * Created with the builder and returned by build, so one builder yields exactly one form,
         * and calling build twice returns the same object.
         */
        private final AdForm form = new AdForm();

        public Builder(Activity activity) {
            // The activity is stored as both activity and context, so getContext works for forms
            // built either way.
            form.activity = activity;
            form.context = activity;
        }

        public Builder(Context context) {
            // Leaves activity null, so getActivity returns null for a form built this way.
            form.context = context;
        }

        public Builder setAdType(int adType) {
            // No range check: any int is stored, whether or not it is one of the types listed on
            // the class.
            form.adType = adType;
            return this;
        }

        public Builder setCodeId(String codeId) {
            form.codeId = codeId;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            form.adClientListener = listener;
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            // Stored as given; a negative or zero value passes.
            form.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setAdContainer(ViewGroup adContainer) {
            form.adContainer = adContainer;
            return this;
        }

        public Builder setSkipContainer(View skipContainer) {
            form.skipContainer = skipContainer;
            return this;
        }

        public Builder setSkipContainerLayoutParams(ViewGroup.LayoutParams params) {
            form.skipContainerLayoutParams = params;
            return this;
        }

        public Builder setAdRequestCount(int count) {
            form.adRequestCount = count;
            return this;
        }

        public Builder setSupportVideo(boolean supportVideo) {
            form.supportVideo = supportVideo;
            return this;
        }

        public Builder setVideoConfig(VideoConfig videoConfig) {
            form.videoConfig = videoConfig;
            return this;
        }

        public Builder setAdSize(AdSize adSize) {
            form.adSize = adSize;
            return this;
        }

        public Builder setScreenType(int screenType) {
            form.screenType = screenType;
            return this;
        }

        public Builder setVolumeOn(boolean volumeOn) {
            form.volumeOn = volumeOn;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            form.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            form.rewardName = rewardName;
            return this;
        }

        public Builder setUserID(String userID) {
            form.userID = userID;
            return this;
        }

        public Builder setVerificationData(VerificationData data) {
            form.verificationData = data;
            return this;
        }

        public Builder setDownloadConfirmListener(AppDownloadConfirmListener listener) {
            form.sttDownloadConfirmListener = listener;
            return this;
        }

        public Builder setVersion(int version) {
            form.version = version;
            return this;
        }

        /**
         * Nothing is validated; fields never set keep their defaults of null, 0 or false.
         */
        public AdForm build() {
            return form;
        }
    }
}
