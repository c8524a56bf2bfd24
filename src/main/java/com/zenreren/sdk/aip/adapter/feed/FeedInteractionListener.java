/*
 * Forwards user interaction on a feed ad to the caller's NativeAdListener and reports it through
 * the adapter of the wrapped FeedNativeAdData. Creative clicks are routed through onAdClicked, so
 * both kinds of click give the same callback and report. onAdShow acts only on the first exposure.
 */
package com.zenreren.sdk.aip.adapter.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.feedlist.NativeAdListener;

public class FeedInteractionListener implements TTNativeAd.AdInteractionListener {

    public final FeedNativeAdData ad;
    public final NativeAdListener listener;

    public FeedInteractionListener(FeedNativeAdData ad, NativeAdListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        AdLogger.logFormat("LLCJNVEADCC", "onADClicked");
        listener.onADClicked();
        FeedNativeAdData.getAdapter(this.ad).reportClick();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        AdLogger.logFormat("LLCJNVEADCC", "onAdCreativeClick");
        // A creative click therefore logs two lines, its own and the onADClicked line.
        onAdClicked(view, ad);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        AdLogger.logFormat("LLCJNVEADCC", "onADExposed(%s)", FeedNativeAdData.isExposed(this.ad));
        //只处理首次曝光
        if (FeedNativeAdData.isExposed(this.ad)) return;
        // The flag is set before any reporting, so repeated show callbacks return early at the
        // check above.
        FeedNativeAdData.setExposed(this.ad, true);
        if (FeedNativeAdData.needsExposureReport(this.ad)) {
            FeedNativeAdData.reportExposure(this.ad);
        }
        // This report is attempted whenever the reported flag is still false, whether or not the
        // branch above ran.
        if (!FeedNativeAdData.isExposureReported(this.ad)) {
            FeedNativeAdData.reportExposure(this.ad);
        }
    }

}
