/*
 * Handler callback that dismisses the splash, reached through its owner chain, when any message
 * arrives. Returning false lets the Handler's own handleMessage run as well.
 */
package com.zenreren.sdk.aip.splash;

import android.os.Handler;
import android.os.Message;

public class DismissHandlerCallback implements Handler.Callback {
    public final SplashRetryCallback owner;

    public DismissHandlerCallback(SplashRetryCallback obj) {
        this.owner = obj;
    }

    @Override
    public boolean handleMessage(Message message) {
        SplashAd2.notifyDismissed(this.owner.owner.splash);
        return false;
    }
}
