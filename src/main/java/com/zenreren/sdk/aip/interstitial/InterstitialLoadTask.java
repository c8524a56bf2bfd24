/*
 * Runnable that AdExecutor runs to call InterstitialAdapter.loadAd with the request given to load,
 * so the SDK load call happens when AdExecutor runs it rather than inside load.
 */
package com.zenreren.sdk.aip.interstitial;

import com.zenreren.sdk.aip.core.request.AdRequest;

public class InterstitialLoadTask implements Runnable {

    public final InterstitialAdapter interstitial;
    public final AdRequest request;

    public InterstitialLoadTask(InterstitialAdapter interstitial, AdRequest request) {
        this.interstitial = interstitial;
        this.request = request;
    }

    @Override
    public void run() {
        interstitial.loadAd(request);
    }
}
