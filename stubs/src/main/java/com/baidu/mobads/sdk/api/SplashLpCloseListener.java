/*
 * Stand-in for the Baidu ad SDK (outside code; see README, "Stand-ins"): only the members our code
 * calls, written from those calls.
 */
package com.baidu.mobads.sdk.api;

/**
 * Hears a splash ad's load, show, click and dismissal, and the close of the page a click opened.
 */
public interface SplashLpCloseListener {

    void onADLoaded();

    void onAdFailed(String error);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onLpClosed();
}
