/*
 * Tries a list of slot ids in order and delivers the first ad that loads. Each load takes the next
 * id from a shared iterator and wraps it in an InterstitialAd with an inner listener. On error
 * that listener records the error and calls load again, which moves on to the next id. On success
 * it keeps the controller and forwards the event. When the ids run out, the caller gets the last
 * recorded error, or error code 2 if none was recorded. The iterator is created once in the
 * constructor, so ids already consumed are never tried again by later load calls on the same
 * object. The show methods need a successful load first.
 */
package com.zenreren.sdk.api.interstitial;

import android.app.Activity;
import android.content.Context;

import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.common.BasicAd;
import com.zenreren.sdk.api.feedlist.AdSize;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 * <p>插屏广告合集
 * <p>轮训codeId集合中的广告位，获取第一条广告
 * </pre>
 */
public class MIInterstitialAd extends BasicAd {

    public static final String TAG = "STTMIInterstitialAd";

    /**
     * Arrays.asList view backed by the array the caller passed in.
     */
    public List codeIdList;
    public InterstitialAdListener interstitialAdListener;
    public VideoConfig sttVideoConfig;
    public AdSize sttAdSize;
    /**
     * A single pass over codeIdList, shared by both load overloads; once it is exhausted, every
     * further load reports failure at once.
     */
    public Iterator<String> codeIdIterator;
    public int version;

    /**
     * Controller of the slot that loaded; both show overloads check it.
     */
    public AdInterface adController;
    /**
     * Most recent slot error, reported when the list runs out so the caller sees why the last
     * tried id failed.
     */
    public ErrorInfo lastAdError;

    public MIInterstitialAd(String[] codeIds, InterstitialAdListener interstitialAdListener, VideoConfig videoConfig, AdSize adSize) {
        // Without an explicit version, the per-slot ads load with version 1.
        this(codeIds, interstitialAdListener, videoConfig, adSize, 1);
    }

    /**
     * 构造函数
     *
     * @param codeIds              广告位id数组
     * @param interstitialAdListener 广告需要的接口对象
     * @param videoConfig          视频配置信息对象
     */
    public MIInterstitialAd(String[] codeIds, InterstitialAdListener interstitialAdListener,
                            VideoConfig videoConfig, AdSize adSize, int version) {
        // An empty array gives an iterator with nothing left, so the first load goes straight to
        // the else branch and reports error code 2.
        codeIdList = Arrays.asList(codeIds);
        codeIdIterator = codeIdList.iterator();
        this.interstitialAdListener = interstitialAdListener;
        this.sttVideoConfig = videoConfig;
        this.sttAdSize = adSize;
        this.version = version;
    }

    @Override
    public boolean recycle() {
        return super.recycle();
    }

    public void load(final Activity activity) {
        AdLogger.log(TAG, "load");
        if (codeIdIterator.hasNext()) {
            // Each call consumes one id. For example, with ids A, B and C: if A fails, the inner
            // listener calls load again and B is tried, then C. If C also fails, the next call
            // reaches the else branch and reports C's error.
            String codeId = codeIdIterator.next();
            AdLogger.log(TAG, "load start , codeId = " + codeId);
            InterstitialAd interstitialAd = new InterstitialAd(codeId, new InterstitialAdListener() {
                @Override
                public void onAdError(ErrorInfo errorInfo) {
                    AdLogger.log(TAG, "onAdError code = %s, msg = %s", errorInfo.getCode(), errorInfo.getMessage());
                    // The error is recorded before the retry, so that the exhaustion branch can
                    // report it.
                    lastAdError = errorInfo;
                    load(activity);
                }

                @Override
                public void onAdLoaded(AdInterface adInterface) {
                    AdLogger.log(TAG, "onAdLoaded");
                    // The controller is kept before forwarding, so a listener may call show() from
                    // inside onAdLoaded.
                    adController = adInterface;
                    interstitialAdListener.onAdLoaded(adInterface);
                }

                @Override
                public void onAdExposure() {
                    AdLogger.log(TAG, "onAdExposure");
                    interstitialAdListener.onAdExposure();
                }

                @Override
                public void onAdShow() {
                    AdLogger.log(TAG, "onAdShow");
                    interstitialAdListener.onAdShow();
                }

                @Override
                public void onAdClicked() {
                    AdLogger.log(TAG, "onAdClicked");
                    interstitialAdListener.onAdClicked();
                }

                @Override
                public void onAdVideoCached() {
                    AdLogger.log(TAG, "onAdVideoCached");
                    interstitialAdListener.onAdVideoCached();
                }

                @Override
                public void onAdVideoComplete() {
                    AdLogger.log(TAG, "onAdVideoComplete");
                    interstitialAdListener.onAdVideoComplete();
                }

                @Override
                public void onAdDismissed() {
                    AdLogger.log(TAG, "onAdDismissed");
                    interstitialAdListener.onAdDismissed();
                }
            }, sttVideoConfig, sttAdSize, version);
            // This wrapper's download-confirm listener is copied to each per-slot ad before that
            // ad loads.
            interstitialAd.setDownloadConfirmListener(appDownloadConfirmListener);
            interstitialAd.load(activity);
        } else {
            AdLogger.log(TAG, "end");
            // lastAdError stays null only when no slot has reported an error, as with an empty
            // codeIds array.
            if (lastAdError != null) {
                interstitialAdListener.onAdError(lastAdError);
            } else {
                interstitialAdListener.onAdError(new ErrorInfo(2, "\u65e0\u5e7f\u544a!"));
            }
        }
    }

    public void load(final Context context, int adForm) {
        AdLogger.log(TAG, "load2");
        if (codeIdIterator.hasNext()) {
            String codeId = codeIdIterator.next();
            AdLogger.log(TAG, "load start , codeId = " + codeId);
            InterstitialAd interstitialAd = new InterstitialAd(codeId, new InterstitialAdListener() {
                @Override
                public void onAdError(ErrorInfo errorInfo) {
                    AdLogger.log(TAG, "onAdError code = %s, msg = %s", errorInfo.getCode(), errorInfo.getMessage());
                    lastAdError = errorInfo;
                    // The retry keeps the same adForm. Each per-slot InterstitialAd applies its
                    // own form check, so a form other than 8 fails every id in turn with code 111,
                    // and that error is the one reported at the end.
                    load(context, adForm);
                }

                @Override
                public void onAdLoaded(AdInterface adInterface) {
                    AdLogger.log(TAG, "onAdLoaded");
                    adController = adInterface;
                    interstitialAdListener.onAdLoaded(adInterface);
                }

                @Override
                public void onAdExposure() {
                    AdLogger.log(TAG, "onAdExposure");
                    interstitialAdListener.onAdExposure();
                }

                @Override
                public void onAdShow() {
                    AdLogger.log(TAG, "onAdShow");
                    interstitialAdListener.onAdShow();
                }

                @Override
                public void onAdClicked() {
                    AdLogger.log(TAG, "onAdClicked");
                    interstitialAdListener.onAdClicked();
                }

                @Override
                public void onAdVideoCached() {
                    AdLogger.log(TAG, "onAdVideoCached");
                    interstitialAdListener.onAdVideoCached();
                }

                @Override
                public void onAdVideoComplete() {
                    AdLogger.log(TAG, "onAdVideoComplete");
                    interstitialAdListener.onAdVideoComplete();
                }

                @Override
                public void onAdDismissed() {
                    AdLogger.log(TAG, "onAdDismissed");
                    interstitialAdListener.onAdDismissed();
                }
            }, sttVideoConfig, sttAdSize, version);
            interstitialAd.setDownloadConfirmListener(appDownloadConfirmListener);
            // Delegates to the per-slot overload, which checks adForm before building its request.
            interstitialAd.load(context, adForm);
        } else {
            AdLogger.log(TAG, "end");
            if (lastAdError != null) {
                interstitialAdListener.onAdError(lastAdError);
            } else {
                // This is the same fallback as the Activity overload, used when the list ran out
                // without a recorded error.
                interstitialAdListener.onAdError(new ErrorInfo(2, "\u65e0\u5e7f\u544a!"));
            }
        }
    }

    /**
     * 展示
     *
     * @return true展示成功，false展示失败
     */
    public boolean show() {
        AdLogger.log(TAG, "show");
        // Showing needs a real controller, not AdInterface.EMPTY, whose show returns true.
        // Otherwise, including when nothing has loaded, error 101 goes to the listener and the
        // result is false.
        if (adController != null && adController != AdInterface.EMPTY) {
            boolean shown = adController.show();
            AdLogger.log(TAG, "show-sp1 rlt = %s", shown);
            if (shown) {
                return true;
            }
        }
        interstitialAdListener.onAdError(new ErrorInfo(101, "\u5c55\u793a\u5931\u8d25"));

        return false;
    }

    /**
     * 展示
     *
     * @return true展示成功，false展示失败
     */
    public boolean show(Activity activity, int adForm) {
        AdLogger.log(TAG, "show");
        // Same rule as show(); the activity is passed to the controller, and a false result from
        // it also leads to error 101.
        if (adController != null && adController != AdInterface.EMPTY) {
            boolean shown = adController.show(activity);
            AdLogger.log(TAG, "show-sp1 rlt = %s", shown);
            if (shown) {
                return true;
            }
        }
        interstitialAdListener.onAdError(new ErrorInfo(101, "\u5c55\u793a\u5931\u8d25"));

        return false;
    }
}
