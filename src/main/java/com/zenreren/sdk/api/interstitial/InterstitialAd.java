/*
 * Wraps a single ad slot. load builds an AdForm request from the code id, video config, size,
 * version and download-confirm listener, and passes this object as the callback target. The
 * request's callbacks come back here: onAdLoaded stores the controller that show later uses, and
 * every event is forwarded to the caller's listener when that listener is non-null. Recycle state
 * is read from and delegated to the built request, so it only means something after a load. The
 * overloads taking adForm reject any form other than the one get() returns, before loading or
 * showing.
 */
package com.zenreren.sdk.api.interstitial;

import android.app.Activity;
import android.content.Context;

import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.common.BasicAd;
import com.zenreren.sdk.api.feedlist.AdSize;

/**
 * <pre>
 * <p>插屏广告
 * </pre>
 */
public class InterstitialAd extends BasicAd implements InterstitialAdListener {

    public static final String TAG = "InterstitialAd";
    /**
     * Request built by the latest load call; each load replaces it, and it stays null until the
     * first load.
     */
    public AdForm adreq;
    public InterstitialAdListener interstitialAdListener;
    public String codeId;
    public VideoConfig videoConfig;
    /**
     * Set in onAdLoaded; null until an ad has loaded, and both show overloads depend on it.
     */
    public AdInterface sttAdController;
    public AdSize sttAdSize;

    /**
     * This default is overwritten by the five-argument constructor, which every other constructor
     * reaches.
     */
    public int version = AD_INTERSTITIAL_VERSION1;
    public static final int AD_INTERSTITIAL_VERSION1 = 1;

    public InterstitialAd(String codeId, InterstitialAdListener interstitialAdListener) {
        this(codeId, interstitialAdListener, null);
    }

    public InterstitialAd(String codeId, InterstitialAdListener interstitialAdListener, VideoConfig videoConfig) {
        this(codeId, interstitialAdListener, videoConfig, AdSize.AUTO);
    }

    public InterstitialAd(String codeId, InterstitialAdListener interstitialAdListener,
                          VideoConfig videoConfig, AdSize adSize) {
        this(codeId, interstitialAdListener, videoConfig, adSize, AD_INTERSTITIAL_VERSION1);
    }

    /**
     * Every shorter constructor ends here, with the video config defaulting to null, the size to
     * AdSize.AUTO and the version to AD_INTERSTITIAL_VERSION1.
     */
    public InterstitialAd(String codeId, InterstitialAdListener interstitialAdListener,
                          VideoConfig videoConfig, AdSize adSize, int version) {
        this.version = version;
        this.interstitialAdListener = interstitialAdListener;
        this.codeId = codeId;
        this.videoConfig = videoConfig;
        this.sttAdSize = adSize;
    }

    @Override
    public boolean recycle() {
        AdLogger.log(TAG, "recycle");
        // With no request built yet, nothing is recycled and the result is false.
        return adreq != null ? adreq.recycle() : false;
    }

    public void load(Activity activity) {
        AdLogger.log(TAG, "load");
        // Video support is switched on only when a VideoConfig was given. Passing this makes the
        // request's callbacks arrive in the listener methods below.
        adreq = new AdForm.Builder(activity).setCodeId(codeId).setSupportVideo(videoConfig != null)
                .setVideoConfig(videoConfig).setDownloadConfirmListener(appDownloadConfirmListener)
                .setAdSize(sttAdSize).setVersion(version).build();
        adreq.loadInterstitialAd(this);
    }

    public void load(Context activity, int adForm) {
        AdLogger.log(TAG, "load2");
        // For example, adForm 8 matches get(), so check is false and loading goes ahead. Any other
        // value reports error 111 and builds no request, leaving any earlier adreq in place.
        if (check(adForm)) {
            interstitialAdListener.onAdError(new ErrorInfo(111, "\u4e0d\u652f\u6301!"));
            // 失败
            return;
        }
        adreq = new AdForm.Builder(activity).setCodeId(codeId).setSupportVideo(videoConfig != null)
                .setVideoConfig(videoConfig).setDownloadConfirmListener(appDownloadConfirmListener)
                .setAdSize(sttAdSize).setVersion(version).build();
        adreq.loadInterstitialAd(this);
    }

    public void show() {
        // Before onAdLoaded this call does nothing and reports no error to the listener.
        boolean flag = sttAdController != null;
        AdLogger.log(TAG, "show arg(%s,%s)", flag, isRecycled());
        if (flag) {
            sttAdController.show();
        }
    }

    public void show(Activity activity, int adForm) {
        // 判定是否可以展示
        if(check(adForm)){
            interstitialAdListener.onAdError(new ErrorInfo(101, "\u4e0d\u652f\u6301!"));
            // 失败
            return;
        }
        boolean flag = sttAdController != null;
        AdLogger.log(TAG, "show arg(%s,%s)", flag, isRecycled());
        if (flag) {
            sttAdController.show(activity);
        }
    }

    @Override
    public void onAdError(ErrorInfo errorInfo) {
        if (interstitialAdListener != null) {
            interstitialAdListener.onAdError(errorInfo);
        }
    }

    @Override
    public void onAdLoaded(AdInterface adInterface) {
        AdLogger.log(TAG, "onAdLoaded(%s)", interstitialAdListener != null);
        // The controller is stored before forwarding, so a listener that calls show() from inside
        // onAdLoaded finds it.
        sttAdController = adInterface;
        if (interstitialAdListener != null) {
            interstitialAdListener.onAdLoaded(adInterface);
        }
    }

    @Override
    public void onAdExposure() {
        AdLogger.log(TAG, "onAdExposure(%s)", interstitialAdListener != null);
        if (interstitialAdListener != null) {
            interstitialAdListener.onAdExposure();
        }
    }

    @Override
    public void onAdShow() {
        AdLogger.log(TAG, "onAdShow(%s)", interstitialAdListener != null);
        if (interstitialAdListener != null) {
            interstitialAdListener.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        AdLogger.log(TAG, "onAdClicked(%s)", interstitialAdListener != null);
        if (interstitialAdListener != null) {
            interstitialAdListener.onAdClicked();
        }
    }

    @Override
    public void onAdVideoCached() {
        AdLogger.log(TAG, "onAdVideoCached(%s)", interstitialAdListener != null);
        if (interstitialAdListener != null) {
            interstitialAdListener.onAdVideoCached();
        }
    }

    @Override
    public void onAdVideoComplete() {
        AdLogger.log(TAG, "onAdVideoComplete(%s)", interstitialAdListener != null);
        if (interstitialAdListener != null) {
            interstitialAdListener.onAdVideoComplete();
        }
    }

    @Override
    public void onAdDismissed() {
        AdLogger.log(TAG, "onAdDismissed(%s)", interstitialAdListener != null);
        if (interstitialAdListener != null) {
            interstitialAdListener.onAdDismissed();
        }
    }

    @Override
    public boolean isRecycled() {
        // Recycle state lives in the request, so this returns false before any load.
        return adreq != null ? adreq.isRecycled() : false;
    }

    /**
     * Returns true when the form is not supported, which makes the callers abort.
     */
    public boolean check(int adForm) {
        return adForm != get();
    }

    /**
     * This is the only ad form that the adForm overloads of load and show accept.
     */
    public int get() {
        return 8;
    }
}
