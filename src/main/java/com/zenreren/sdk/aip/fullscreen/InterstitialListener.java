/*
 * Most callbacks first update the adapter's reporting (click, dismiss, exposure, loaded or error)
 * and then tell the client. onADOpened and onVideoCached only reach the client, and
 * onADLeftApplication only logs. loadOnRender, fixed when the listener is built, decides whether
 * onADReceive or onRenderSuccess reports loaded, and whether a render failure counts as an error.
 * The download-confirm listener is registered again on receive, render success and exposure, each
 * time on the adapter's current sdkAd.
 */
package com.zenreren.sdk.aip.fullscreen;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zenreren.sdk.aip.adimpl.RequestHandlerFactory;
import com.zenreren.sdk.aip.download.confirm.dialog.DownloadConfirmRegistrar;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.interstitial.InterstitialAdListener;

/**
 * Bridges GDT unified interstitial callbacks to the adapter's handlers and the client's
 * InterstitialAdListener.
 */
public class InterstitialListener implements UnifiedInterstitialADListener {
    public final InterstitialAd interstitialAd;
    public final AdRequest request;
    /**
     * True when InterstitialAd.load found the SDK at version 4.37 or later.
     */
    public final boolean loadOnRender;
    public final InterstitialAdListener listener;

    public InterstitialListener(InterstitialAd interstitialAd, AdRequest request, boolean loadOnRender, InterstitialAdListener listener) {
        this.interstitialAd = interstitialAd;
        this.request = request;
        this.loadOnRender = loadOnRender;
        this.listener = listener;
    }

    @Override
    public void onADClicked() {
        interstitialAd.reportClick();
        listener.onAdClicked();
    }

    @Override
    public void onADClosed() {
        interstitialAd.reportDismiss();
        listener.onAdDismissed();
    }

    @Override
    public void onADExposure() {
        new DownloadConfirmRegistrar().registerConfirmListener(request, InterstitialAd.getSdkAd(interstitialAd));
        interstitialAd.reportExposure();
        listener.onAdExposure();
    }

    @Override
    public void onADLeftApplication() {
        AdLogger.log(InterstitialAd.TAG,"onADLeftApplication");
    }

    @Override
    public void onADOpened() {
        listener.onAdShow();
    }

    @Override
    public void onADReceive() {
        // While sdkAd is still null, nothing is registered or reported here, even when
        // loadOnRender is false.
        if (InterstitialAd.getSdkAd(interstitialAd) != null) {
            new DownloadConfirmRegistrar().registerConfirmListener(request, InterstitialAd.getSdkAd(interstitialAd));

            // Loaded is reported from exactly one place, here or onRenderSuccess, chosen by
            // loadOnRender, so the client hears it once. Here the client is told before
            // reportLoaded.
            if (!loadOnRender) {
                listener.onAdLoaded(interstitialAd);
                interstitialAd.reportLoaded(interstitialAd);
            }
        }

    }

    @Override
    public void onNoAD(AdError adError) {
        // The SDK's error code and message are passed unchanged to both the adapter and the
        // client.
        ErrorInfo info = new ErrorInfo(adError.getErrorCode(), adError.getErrorMsg());
        interstitialAd.reportError(info);
        listener.onAdError(info);
    }

    @Override
    public void onRenderFail() {
        // Where loaded waits for the render, its failure reaches the adapter and the client.
        AdLogger.logFormat(InterstitialAd.TAG,"onRenderFail");
        if (loadOnRender) {
            // The SDK passes no AdError to this callback, so the adapter's generic ERROR_LOAD code
            // and a fixed message are used.
            ErrorInfo info = new ErrorInfo(RequestHandlerFactory.ERROR_LOAD, "onRenderFail");
            interstitialAd.reportError(info);
            listener.onAdError(info);
        }
    }

    @Override
    public void onRenderSuccess() {
        AdLogger.logFormat(InterstitialAd.TAG,"onRenderSuccess");
        // Registration happens even when loadOnRender is false; in that case the client hears
        // loaded from onADReceive instead.
        new DownloadConfirmRegistrar().registerConfirmListener(request, InterstitialAd.getSdkAd(interstitialAd));
        if (loadOnRender) {
            listener.onAdLoaded(interstitialAd);
            interstitialAd.reportLoaded(interstitialAd);
        }
    }

    @Override
    public void onVideoCached() {
        AdLogger.log(InterstitialAd.TAG,"onVideoCached");
        // Forwarded whatever loadOnRender is; caching has no effect on the loaded report.
        listener.onAdVideoCached();
    }
}
