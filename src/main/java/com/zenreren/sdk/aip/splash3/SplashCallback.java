/*
 * Built per splash with the owning SplashAd2, the client's listener, the skip-view flag and the
 * request. Each GDT event updates SplashAd2's visible flag where needed, reports to the adapter,
 * then calls the listener. onAdLoaded and onAdTick go only to a listener that is a
 * SplashAdExtListener. onADLoaded attaches the request's download confirmation before it reports.
 */
package com.zenreren.sdk.aip.splash3;

import android.view.View;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.aip.download.confirm.dialog.DownloadConfirmRegistrar;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.splash.SplashAdListener;

/**
 * The GDT splash listener: reports each event to the adapter, then to the client's listener.
 * Ticks reach an ext listener only while the splash is visible, that is until it is dismissed or
 * fails.
 */
public class SplashCallback implements SplashADListener {
    public final SplashAd2 splashAd;
    public final SplashAdListener listener;
    public final boolean needWatchSkipView;
    public final AdRequest request;
    public final SplashRequest splashRequest;

    public SplashCallback(SplashAd2 splashAd, SplashAdListener listener, boolean needWatchSkipView,
                          AdRequest request, SplashRequest splashRequest) {
        this.splashAd = splashAd;
        this.listener = listener;
        this.needWatchSkipView = needWatchSkipView;
        this.request = request;
        this.splashRequest = splashRequest;
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        AdLogger.log(SplashAd2.TAG, "onADLoaded expire = " + expireTimestamp);
        new DownloadConfirmRegistrar().registerConfirmListener(request, SplashAd2.getSplashAd(splashAd).splashAD);
        splashAd.reportLoaded(splashAd);
        // A plain SplashAdListener gets no loaded call; only the adapter's report happens for it.
        if (listener instanceof SplashAdExtListener) {
            ((SplashAdExtListener) listener).onAdLoaded(splashAd);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Cleared before reporting, so a tick that arrives after the failure is not forwarded.
        SplashAd2.setVisible(splashAd, false);
        ErrorInfo info = new ErrorInfo(adError.getErrorCode(), adError.getErrorMsg());
        splashAd.reportError(info);
        listener.onAdError(info);
    }

    @Override
    public void onADPresent() {
        if (needWatchSkipView) {
            // Below 4.37 the SDK draws a skip control of its own (id 2, or the box around a "跳过"
            // text). It is hidden so that only our skip view, shown fully from now on, skips. The
            // box around our own skip text is the host container itself and stays.
            View skipView = SplashAd2.getSkipView(splashAd);
            View sdkSkipView = SplashAd2.searchSkipView(splashAd);
            if (sdkSkipView != null && sdkSkipView != skipView
                    && sdkSkipView != SplashAd2.getHostContainer(splashAd)) {
                sdkSkipView.setVisibility(View.GONE);
            }
            // skipView is dereferenced without a check, so needWatchSkipView requires SplashAd2 to
            // hold a skip view.
            skipView.setAlpha(1F);
        }
        // Show is reported after the skip-view setup, so the SDK's own control is already hidden
        // by the time onAdShow runs.
        splashAd.reportShow();
        listener.onAdShow();
    }

    @Override
    public void onADExposure() {
        // Exposure is separate from show here; in the banner, one exposure event reports both.
        splashAd.reportExposure();
        listener.onAdExposure();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        if (SplashAd2.isVisible(splashAd) && listener instanceof SplashAdExtListener) {
            ((SplashAdExtListener) listener).onAdTick(millisUntilFinished);
        }
    }

    @Override
    public void onADClicked() {
        splashAd.reportClick();
        listener.onAdClicked();
    }

    @Override
    public void onADDismissed() {
        // Visibility is cleared before the reports, so no tick is forwarded once onAdDismissed has
        // run.
        SplashAd2.setVisible(splashAd, false);
        splashAd.reportDismiss();
        listener.onAdDismissed();
    }
}
