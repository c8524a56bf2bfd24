/*
 * Runs one interstitial through the SDK from a host app. onCreate starts the SDK with the
 * application context, builds an InterstitialAd for a fixed placement with this activity as its
 * listener, and starts the load. Later, the SDK calls back on this same object. A successful load
 * calls show at once. Every other callback only prints a line, so the output records the order in
 * which events arrive.
 */
package com.zenreren.example;

import android.app.Activity;
import android.os.Bundle;

import com.zenreren.sdk.aip.adimpl.LocalPRImpl;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.interstitial.InterstitialAd;
import com.zenreren.sdk.api.interstitial.InterstitialAdListener;

/**
 * An example host app: inits the SDK, loads an interstitial, shows it once loaded and prints
 * each callback it hears.
 */
public class ExampleActivity extends Activity implements InterstitialAdListener {

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is started before the ad is built or loaded, and it gets the application
        // context, not the activity.
        new LocalPRImpl().i(getApplicationContext());
        interstitialAd = new InterstitialAd("ks-interstitial-1", this);
        interstitialAd.load(this);
    }

    @Override
    public void onAdLoaded(AdInterface adInterface) {
        System.out.println("example: onAdLoaded");
        // interstitialAd is assigned in onCreate before load is called, so it is set whenever this
        // callback runs.
        interstitialAd.show();
    }

    @Override
    public void onAdError(ErrorInfo errorInfo) {
        System.out.println("example: onAdError " + errorInfo.getCode() + " " + errorInfo.getMessage());
    }

    @Override
    public void onAdShow() {
        System.out.println("example: onAdShow");
    }

    @Override
    public void onAdExposure() {
        System.out.println("example: onAdExposure");
    }

    @Override
    public void onAdClicked() {
        System.out.println("example: onAdClicked");
    }

    @Override
    public void onAdVideoCached() {
        System.out.println("example: onAdVideoCached");
    }

    @Override
    public void onAdVideoComplete() {
        System.out.println("example: onAdVideoComplete");
    }

    @Override
    public void onAdDismissed() {
        System.out.println("example: onAdDismissed");
    }
}
