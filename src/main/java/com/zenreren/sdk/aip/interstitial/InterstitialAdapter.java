/*
 * Loads and shows an interstitial ad through the Ks SDK. load hands an InterstitialLoadTask to
 * AdExecutor and returns true at once; the task calls loadAd, which builds a scene from the
 * request's position id and passes an InterstitialLoadListener to the SDK. That listener later
 * writes the loaded ad and its play config back into this adapter through the static setters, and
 * show reads both fields.
 */
package com.zenreren.sdk.aip.interstitial;

import android.app.Activity;
import android.content.res.Configuration;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.AdContext;
import com.zenreren.sdk.aip.core.AdExecutor;
import com.zenreren.sdk.aip.core.AdSdkConfig;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.BannerRequest;
import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.interstitial.InterstitialAdListener;

public class InterstitialAdapter extends BaseAdAdapter {

    //广告参数
    public KsInterstitialAd ksAd;
    /**
     * Set by loadAd; show() without an Activity takes its Activity from this request, so loadAd
     * must have run before that call.
     */
    public BannerRequest adRequest;
    /**
     * Built by InterstitialLoadListener once an ad loads, and passed to showInterstitialAd.
     */
    public KsVideoPlayConfig playConfig;

    public static final String TAG = "LLKSDIHIMPLTAG";

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * These static accessors are how the load listener reads and writes this adapter's ad and play
     * config.
     */
    public static KsInterstitialAd getAd(InterstitialAdapter interstitialAdapter) {
        return interstitialAdapter.ksAd;
    }

    public static KsVideoPlayConfig setPlayConfig(InterstitialAdapter interstitial, KsVideoPlayConfig playConfig) {
        return interstitial.playConfig = playConfig;
    }

    public static KsInterstitialAd setAd(InterstitialAdapter interstitialAdapter, KsInterstitialAd ksAd) {

        return interstitialAdapter.ksAd = ksAd;

    }

    public static boolean isLandscape(InterstitialAdapter interstitial) {

        return interstitial.isLandscapeSupported();

    }

    private boolean isLandscapeSupported() {
        // Any orientation but landscape plays portrait.
        return AdSdkConfig.getOrientation(AdContext.getContext()) == Configuration.ORIENTATION_LANDSCAPE;
    }


    @Override
    public boolean load(AdRequest request) {
        // true only means the load was queued; success or failure reaches the app later through
        // InterstitialAdListener.
        AdExecutor.post(new InterstitialLoadTask(this, request));

        return true;
    }

    public void loadAd(AdRequest request) {
        //ks interstitial
        adRequest = (BannerRequest) request;
        InterstitialAdListener listener = (InterstitialAdListener) adRequest.getListener();
        VideoConfig config = adRequest.getVideoConfig();

        int adWidth = adRequest.getAdSize().getAdWidth();
        int adHeight = adRequest.getAdSize().getAdHeight();

        // Width and height feed only the log line below: a width of 0 or less is logged as the
        // screen width, and a negative height as 0. For example, size (-1, -5) logs the screen
        // width and 0.
        if (adHeight < 0) {
            adHeight = 0;
        }

        AdLogger.log(TAG, "hle-sp1 p1 = %s , p2 = %s", (adWidth <= 0 ? AdSdkConfig.getScreenWidth(adRequest.getContext())
                : adWidth), adHeight);

        // The position id must parse as a decimal long, or Long.valueOf throws
        // NumberFormatException inside the queued task.
        KsScene scene = new KsScene.Builder(Long.valueOf(adRequest.getPosId()))
                .build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene,
                new InterstitialLoadListener(this, listener, config));


        AdLogger.log(TAG, "hle-sp1");

    }

    @Override
    public boolean show() {
        return show(adRequest.getActivity());
    }

    @Override
    public boolean show(Activity activity) {

        // Before an ad has loaded this does nothing and returns false.
        if (ksAd != null) {
            ksAd.showInterstitialAd(activity, playConfig);
        }


        return ksAd != null;
    }

}
