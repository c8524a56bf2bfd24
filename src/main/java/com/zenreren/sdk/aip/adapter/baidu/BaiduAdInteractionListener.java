/*
 * Relays the Baidu SDK's interaction callbacks for one bound native ad to that ad's loader and to
 * the caller's NativeAdListener. Exposure is recorded once on the BaiduNativeAdData, and its shown
 * and ready flags, which showAdView also reads, decide whether the caller hears of it now or
 * later. Clicks are reported to the loader, when there is one, before the listener, and both click
 * callbacks behave the same.
 */
package com.zenreren.sdk.aip.adapter.baidu;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.feedlist.NativeAdListener;

public class BaiduAdInteractionListener implements NativeResponse.AdInteractionListener {
    public final BaiduNativeAdData adData;
    public final NativeAdListener listener;

    public BaiduAdInteractionListener(BaiduNativeAdData adData, NativeAdListener listener) {
        this.adData = adData;
        this.listener = listener;
    }

    @Override
    public void onADExposed() {
        AdLogger.log(BaiduNativeAdData.TAG, "onADExposed(%s)", BaiduNativeAdData.isExposed(adData));
        // Only the first exposure callback counts; repeats return here.
        if (BaiduNativeAdData.isExposed(adData)) return;
        BaiduNativeAdData.setExposed(adData, true);
        // Notify now if showAdView already ran, or if the last bind did not set ready (the plain
        // bindView overloads); otherwise showAdView sends the notice.
        if (BaiduNativeAdData.isShown(adData)) BaiduNativeAdData.triggerExposure(adData);
        if (!BaiduNativeAdData.isReady(adData)) BaiduNativeAdData.triggerExposure(adData);
    }

    /**
     * Exposure failure is reported to the loader first, when there is one, then to the caller's
     * listener.
     */
    @Override
    public void onADExposureFailed(int code) {
        ErrorInfo errorInfo = new ErrorInfo(code, "展示失败!");
        if (adData.loader != null) {
            adData.loader.reportError(errorInfo);
        }
        this.listener.onAdError(errorInfo);
    }

    @Override
    public void onAdClick() {
        AdLogger.log(BaiduNativeAdData.TAG, "onADClicked");
        if (adData.loader != null) {
            adData.loader.reportClick();
        }
        this.listener.onADClicked();
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onAdUnionClick() {
        AdLogger.log(BaiduNativeAdData.TAG, "onAdUnionClick");
        if (adData.loader != null) {
            adData.loader.reportClick();
        }
        this.listener.onADClicked();
    }
}
