/*
 * Runnable posted by SplashAdapter.load. It requests a splash ad from the Ks SDK for the position
 * id and hands the result to a new SplashLoadListener.
 */
package com.zenreren.sdk.aip.splash5;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.zenreren.sdk.api.splash.SplashAdListener;

public class SplashLoadTask implements Runnable {


    public final String posId;
    public final SplashAdapter adapter;
    public final SplashAdListener listener;

    public SplashLoadTask(SplashAdapter adapter, String posId, SplashAdListener listener) {

        this.adapter = adapter;
        this.posId = posId;
        this.listener = listener;
    }

    @Override
    public void run() {

         // The position id must parse as a decimal long, or Long.valueOf throws
         // NumberFormatException when the task runs; the mini window is turned off for this scene.
         KsScene request = new KsScene.Builder(
                Long.valueOf(posId))
                .needShowMiniWindow(false)
                 .build();

        KsAdSDK.getLoadManager().loadSplashScreenAd(request,
                new SplashLoadListener(this));

    }

}
