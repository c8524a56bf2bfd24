/*
 * Handles JD's answer to the splash request. On success it stores the returned ad on the SplashAd2
 * and starts loading its image. On failure it turns JD's error into an ErrorInfo and reports it to
 * the host.
 */
package com.zenreren.sdk.aip.splash4;

import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.model.error.JadError;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.ErrorInfo;

public class SplashAdCallback implements JadNativeAdCallback {
    public final SplashAd2 splashAd;

    public SplashAdCallback(SplashAd2 splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void nativeAdDidLoad(JadNativeAd jadNativeAd) {
        AdLogger.log(SplashAd2.TAG, "onAdLoaded %s", jadNativeAd);
        // The ad is stored first, because requestImage reads it straight away.
        SplashAd2.setNativeAd(splashAd, jadNativeAd);
        SplashAd2.loadImage(splashAd);
    }

    @Override
    public void nativeAdDidFail(JadNativeAd jadNativeAd, JadError jadError) {
        AdLogger.log(SplashAd2.TAG, "onAdError %s", jadError);
        ErrorInfo errorInfo;
        if (null != jadError) {
            final Integer code = jadError.getCode();
            // JD's own code and message are passed through unchanged.
            errorInfo = new ErrorInfo(code, jadError.getMessage());
        } else {
            // Without a JD error object, the failure is reported as code 111 with a "no ad"
            // message.
            errorInfo = new ErrorInfo(111, "无广告");
        }
        SplashAd2.onError(splashAd, errorInfo);
    }
}
