/*
 * Receives the Ks SDK's interstitial load result for one InterstitialAdapter. On success it keeps
 * the first ad in the list, builds its play config and attaches an InterstitialInteractionListener
 * for later events. It then tells the app and the adapter. A failed or empty load ends in onError,
 * which tells the app first and then the adapter.
 */
package com.zenreren.sdk.aip.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.interstitial.InterstitialAdListener;

import java.util.List;

public class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    public final InterstitialAdapter interstitial;
    public final InterstitialAdListener listener;
    /**
     * May be null; a null config leaves video sound on.
     */
    public final VideoConfig config;


    public InterstitialLoadListener(InterstitialAdapter interstitial, InterstitialAdListener listener, VideoConfig config) {

        this.interstitial = interstitial;
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onError(int code, String msg) {
        ErrorInfo info = new ErrorInfo(code, msg);
        listener.onAdError(info);
        interstitial.reportError(info);
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        // A null or empty list is reported as error 2, no ad.
        if (list != null && list.size() > 0) {

            //play config
            InterstitialAdapter.setAd(interstitial, list.get(0));
            // Sound is on unless the config asks for muted autoplay: a null config or
            // isAutoPlayMuted false gives sound, true mutes it. Landscape play follows the device
            // orientation.
            InterstitialAdapter.setPlayConfig(interstitial, new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(config == null || !config.isAutoPlayMuted())
                    .showLandscape(InterstitialAdapter.isLandscape(interstitial))
                    .build());
            // The interaction listener is attached before onAdLoaded, so a show started from the
            // app's callback already reports its events.
            InterstitialAdapter.getAd(interstitial).setAdInteractionListener(new InterstitialInteractionListener(this));
            listener.onAdLoaded(interstitial);
            interstitial.reportLoaded(interstitial);
        } else {
            onError(2, "\u65e0\u5e7f\u544a!");
        }
    }


}
