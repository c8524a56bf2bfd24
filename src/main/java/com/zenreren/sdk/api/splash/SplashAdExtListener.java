/*
 * Extends SplashAdListener, so the app that implements it receives the base callbacks as well.
 */
package com.zenreren.sdk.api.splash;

import com.zenreren.sdk.api.AdInterface;

/**
 * Hears a splash ad's load, skip and countdown too.
 */
public interface SplashAdExtListener extends SplashAdListener {

    void onAdLoaded(AdInterface adInterface);

    void onAdSkip();

    void onAdTick(long millisUntilFinished);
}
