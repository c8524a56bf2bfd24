/*
 * Base splash callback contract; SplashRecorder shows that the load path also accepts this plain
 * form.
 */
package com.zenreren.sdk.api.splash;

import com.zenreren.sdk.api.AdBaseListener;

/**
 * Hears a splash ad.
 */
public interface SplashAdListener extends AdBaseListener {

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
