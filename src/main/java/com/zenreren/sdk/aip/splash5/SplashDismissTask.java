/*
 * Runnable posted after a click; when it runs, it dismisses the splash with the adapter and
 * listener of the interaction listener that posted it.
 */
package com.zenreren.sdk.aip.splash5;

public class SplashDismissTask implements Runnable {


    public final SplashInteractionListener interaction;

    public SplashDismissTask(SplashInteractionListener interaction) {

        this.interaction = interaction;

    }

    @Override
    public void run() {
        SplashAdapter.dismiss(interaction.adapter, interaction.listener);
    }
}
