/*
 * Turns JD splash interaction events into SplashAd2 notifications. Clicks, closes and countdown
 * ticks work together through the ad's clicked and skipEnabled fields. After a click, a close is
 * ignored, and the dismissal comes instead when the countdown reaches 1.
 */
package com.zenreren.sdk.aip.splash4;

import android.view.View;

import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadSplashNativeAdInteractionListener;
import com.zenreren.sdk.aip.common.util.log.AdLogger;

/**
 * @description: 京东Splash事件监听
 */
public class SplashInteractionListener extends JadSplashNativeAdInteractionListener {
    public final SplashAd2 splashAd;
    public final View skipView;

    public SplashInteractionListener(SplashAd2 splashAd, View skipView) {
        this.splashAd = splashAd;
        this.skipView = skipView;
    }

    @Override
    public void nativeAdDidClose(JadNativeAd jadNativeAd, View view) {
        AdLogger.log(SplashAd2.TAG, "nativeAdDidClose");
        //如果当前页面消失时，点击监听未被调用，则执行消失接口
        if (!splashAd.clicked) {
            //执行消失方法
            SplashAd2.onDismiss(splashAd);
        }
    }

    @Override
    public void nativeAdDidClick(JadNativeAd jadNativeAd, View view) {
        AdLogger.log(SplashAd2.TAG, "nativeAdDidClick");
        splashAd.clicked = true;
        //点击后消失时不再回调跳过
        SplashAd2.setSkipEnabled(splashAd, false);
        //通知接入方，执行广告点击方法
        SplashAd2.onClick(splashAd);
    }

    @Override
    public void nativeAdForSplashCountdown(JadNativeAd jadNativeAd, int seconds) {
        // The tick is handled first, so skip state and button text are updated before any
        // dismissal.
        SplashAd2.onTick(splashAd, seconds, skipView);
        //如果是点击状态并且i是1的时候，执行消失
        if (splashAd.clicked && seconds == 1) {
            //执行消失方法
            SplashAd2.onDismiss(splashAd);
        }
    }

    /**
     * JD reporting the ad as visible counts as the exposure, which goes to the host and then to
     * reportExposure.
     */
    @Override
    public void nativeAdBecomeVisible(JadNativeAd jadNativeAd) {
        //执行曝光方法
        SplashAd2.onExposure(splashAd);
    }
}
