/*
 * Turns Ks splash interaction events into app callbacks and adapter reports. A click sets the
 * shared clicked flag and schedules dismissal one second later, so a following show-end event does
 * not dismiss again. Show end, an SDK skip, and the download tips dialog being dismissed or
 * cancelled all dismiss at once. Show errors go to the app first, then to the adapter's report.
 */
package com.zenreren.sdk.aip.splash5;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.zenreren.sdk.aip.core.AdExecutor;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.splash.SplashAdListener;
import com.zenreren.sdk.aip.common.util.log.AdLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    /**
     * Created per binding in bindAd; only a click sets it.
     */
    public final AtomicBoolean clicked;
    public final SplashAdapter adapter;
    public final SplashAdListener listener;

    public SplashInteractionListener(SplashAdapter adapter, AtomicBoolean clicked, SplashAdListener listener) {
        this.adapter = adapter;
        this.clicked = clicked;
        this.listener = listener;
    }


    @Override
    public void onAdClicked() {

        AdLogger.log(SplashAdapter.TAG, "onAdClicked");

        clicked.set(true);
        SplashAdapter.resetAd(adapter);
        // Dismissal waits 1000 ms on AdExecutor's handler instead of happening at once.
        AdExecutor.getHandler().postDelayed(new SplashDismissTask(this), 1000);
        adapter.reportClick();
        listener.onAdClicked();

    }

    /**
     * Dismisses here only when no click has happened; after a click, the delayed SplashDismissTask
     * does it.
     */
    @Override
    public void onAdShowEnd() {
        AdLogger.log(SplashAdapter.TAG, "onAdTimeOver");
        if (!clicked.get()) {
            SplashAdapter.dismiss(adapter,listener);
        }

    }

    @Override
    public void onAdShowError(int code, String msg) {
        // For msg = "timeout" the message becomes "ShowError!(timeout)".
        ErrorInfo info = new ErrorInfo(code,"ShowError!(" + msg +")");
        listener.onAdError(info);
        adapter.reportError(info);

    }

    @Override
    public void onAdShowStart() {
        AdLogger.log(SplashAdapter.TAG, "onAdShow");
        adapter.reportShow();

        listener.onAdShow();
        // One show start reaches the app as both a show and an exposure.
        listener.onAdExposure();

    }

    @Override
    public void onSkippedAd() {


        AdLogger.log(SplashAdapter.TAG, "onAdSkip");
        // Only an ext listener hears about the skip, but every listener is still dismissed.
        if (listener instanceof SplashAdExtListener) {
            ((SplashAdExtListener) listener).onAdSkip();
        }
        SplashAdapter.dismiss(adapter,listener);
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        SplashAdapter.dismiss(adapter,listener);
    }

    @Override
    public void onDownloadTipsDialogCancel() {
        SplashAdapter.dismiss(adapter,listener);

    }
}
