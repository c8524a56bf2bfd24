/*
 * Handles taps on the splash's skip view. If the drawable in the image view (id 100000) has a real
 * size, the countdown stops and skip then dismissal are reported; otherwise error 506 is raised.
 */
package com.zenreren.sdk.aip.splash;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

public class SkipClickListener implements View.OnClickListener {
	public final SplashAd2 splash;
    public final View view;

    public SkipClickListener(SplashAd2 obj, View view) {
        this.splash = obj;
        this.view = view;
    }

    @Override
	public void onClick(View clicked) {
        Rect bounds = ((ImageView) this.view.findViewById(100000)).getDrawable().getBounds();
        // Both sides must exceed 1 pixel. For example, bounds of 1x300 fail the width test and
        // give error 506 instead of a skip.
        if(bounds.width() > 1 && bounds.height() > 1) {
            SplashAd2.cancelCountdown(this.splash);
            SplashAd2.notifySkip(this.splash);
            SplashAd2.notifyDismissed(this.splash);
        } else {
            SplashAd2.showError(this.splash, 506);
        }
    }
}
