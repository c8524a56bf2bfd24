/*
 * Adapts the GDT unified interstitial ad to BaseAdAdapter. load builds the SDK ad with an
 * InterstitialListener that forwards its callbacks, registers the download-confirm listener and
 * starts loading; show displays the ad on the request's activity. load must run before show,
 * because show reads the request and sdkAd that load sets. The SDK version, checked on each load,
 * fixes whether loaded is reported on receive or on render.
 */
package com.zenreren.sdk.aip.fullscreen;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.download.confirm.SdkVersions;
import com.zenreren.sdk.aip.core.gdt.compat.InterstitialLauncher;
import com.zenreren.sdk.aip.download.confirm.dialog.DownloadConfirmRegistrar;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.InterstitialRequest;
import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.interstitial.InterstitialAdListener;

public class InterstitialAd extends BaseAdAdapter {
    public static final String TAG = "LLGDTFSVHI";
    public UnifiedInterstitialAD sdkAd;
    public InterstitialRequest request;
    /**
     * Used when the request carries no VideoConfig; it is built once per adapter instance and
     * shared by its loads.
     */
    public final VideoConfig defaultConfig = new VideoConfig.Builder()
            .setVideoPlayPolicy(1)
            .setAutoPlayPolicy(1)
            .setAutoPlayMuted(true)
            .build();

    public InterstitialAd() {
    }

    @Override
    public boolean load(AdRequest abstractRequest) {
        // A request that is not an InterstitialRequest fails here with ClassCastException, and its
        // listener must be an InterstitialAdListener for the next cast to pass.
        this.request = (InterstitialRequest) abstractRequest;
        InterstitialAdListener listener = (InterstitialAdListener) request.getListener();
        // 4.37 及以上在渲染成功后回调加载完成，否则在收到广告时回调。
        final boolean loadOnRender = SdkVersions.getSdkVersion() >= SdkVersions.VERSION_4_37;
        Activity activity = abstractRequest.getActivity();
        // The listener is given the adapter itself, not the SDK ad, and reads sdkAd later through
        // getSdkAd once this assignment has happened.
        sdkAd = new UnifiedInterstitialAD(activity, abstractRequest.getAppId(),
                abstractRequest.getPosId(), new InterstitialListener(this, abstractRequest, loadOnRender, listener));
        VideoConfig videoConfig = abstractRequest.getVideoConfig();
        // 客户端未设置视频配置，此适配器层介入设置。
        if (videoConfig == null) {
            videoConfig = defaultConfig;
        }
        // A failure here is printed and load returns false. Later load errors reach the client
        // through onNoAD, or onRenderFail where loaded waits for the render.
        try {
            new DownloadConfirmRegistrar().registerConfirmListener(abstractRequest,sdkAd);
            InterstitialLauncher.loadAd(sdkAd, videoConfig);
        } catch (Exception exp) {
            exp.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    public boolean show() {
        return showInterstitial(request.getActivity());
    }

    private boolean showInterstitial(Activity activity) {
        try {
            // Any Exception from the launcher makes show return false; nothing is reported to the
            // adapter or the client.
            InterstitialLauncher.showAd(sdkAd, activity);
            return true;
        } catch (Exception err) {
        }
        return false;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Static accessor through which InterstitialListener reaches the current SDK ad.
     */
    public static UnifiedInterstitialAD getSdkAd(InterstitialAd interstitialAd) {
        return interstitialAd.sdkAd;
    }
}
