/*
 * Loads a Ks splash ad and places it in the request's container. load keeps the request, the
 * listener and the container, then posts a SplashLoadTask to AdExecutor's handler.
 * SplashLoadListener stores the loaded ad through setSplashAd. show can first move the container
 * into a given parent, and then calls bindAd. bindAd asks the SDK for the ad view, adds it to the
 * container and wires the skip view. Every dismissal, from the interaction or skip listeners, ends
 * in notifyDismissed.
 */
package com.zenreren.sdk.aip.splash5;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.sdk.api.R;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.AdContainer;
import com.zenreren.sdk.aip.core.AdExecutor;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.aip.core.support.util.ResourceUtils;
import com.zenreren.sdk.api.splash.SplashAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdapter extends BaseAdAdapter {

    /**
     * Set in load and read by show and bindAd, so load must run first.
     */
    public SplashRequest request;
    /**
     * The same view as request.getAdContainer(), cast to AdContainer; the cast throws
     * ClassCastException for any other ViewGroup.
     */
    public AdContainer container;
    public KsSplashScreenAd splashAd;
    public View logoView;

    public static final String TAG = "LLKSSPLIMPL";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public boolean show(ViewGroup parent) {

        ViewGroup adContainer = request.getAdContainer();
        if (parent != null && adContainer != null) {

            // A view that already has a parent cannot be added to another one, so it is detached
            // first.
            ViewGroup tempParent = (ViewGroup) adContainer.getParent();
            if (tempParent != null) {
                tempParent.removeView(adContainer);
            }

            AdLogger.log(TAG, "swadd adcainer");

            // Full width, height of its content. If either parent or container is null, the
            // container stays where it is and binding still goes ahead.
            parent.addView(adContainer,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }


        return show();

    }

    @Override
    public boolean show() {

        // Returns false until the load listener has stored an ad.
        if (splashAd != null) {
            bindAd(this.request, splashAd);
            return true;
        }

        return false;
    }

    public static void resetAd(SplashAdapter adapter) {
        adapter.reset();
    }

    private void reset() {

    }


    public static KsSplashScreenAd setSplashAd(SplashAdapter adapter, KsSplashScreenAd instance) {
        return adapter.splashAd = instance;
    }

    @Override
    public boolean load(AdRequest adRequest) {
        request = (SplashRequest) adRequest;
        SplashAdListener listener = (SplashAdListener) request.getListener();
        container = (AdContainer) request.getAdContainer();
        String posId = adRequest.getPosId();
        AdLogger.log(TAG, "POST TK");


        // Returns true once the task is posted; the outcome reaches the app through
        // SplashAdListener.
        AdExecutor.getHandler().post(new SplashLoadTask(this, posId, listener));
        return true;
    }


    private void bindAd(AdRequest request, KsSplashScreenAd ksSplashAd) {

        //callback
        SplashAdListener listener = (SplashAdListener) request.getListener();

        // A new flag for each binding, shared with the interaction listener: a click sets it, so
        // the later show-end event does not dismiss a second time.
        final AtomicBoolean clicked = new AtomicBoolean(false);

        //splash view ad
        View view = ksSplashAd.getView(request.getActivity(),
                new SplashInteractionListener(this,clicked,listener));

        //add ad view
        ViewGroup adContainer = container.findViewById(
                R.id.clt_sdk_viewid_ad_container);
        // The container must hold a view with id clt_sdk_viewid_ad_container; the SDK's view goes
        // inside that view, not directly into the container.
        adContainer.addView(view);

        //skip listener
        View skip = this.request.getSkipView();
        // The skip view is optional; without one, skipping relies on the SDK's own onSkippedAd
        // callback.
        if (skip != null) {

            skip.setOnClickListener(new SplashSkipClickListener(this, listener));
        }


    }


    public static void dismiss(SplashAdapter adapter, SplashAdListener listener) {
        adapter.notifyDismissed(listener);
    }

    /**
     * The app is told first, then the base class reportDismiss runs.
     */
    private void notifyDismissed(SplashAdListener listener) {
        AdLogger.log(TAG, "onDismiss etr1");
        listener.onAdDismissed();

        reportDismiss();
    }


    /**
     * Looks up the logo view by resource name, trying three names in turn and keeping the first
     * positive id. If none resolves, logoView keeps its previous value.
     */
    private void findLogoView(View splashView) {
        int id = ResourceUtils.getId(splashView.getContext(),
                "ksad_splash_logo_container");

        if (id <= 0) {
            id = ResourceUtils.getId(splashView.getContext(), "ksad_logo_container");
        }

        if (id <= 0) {
            id = ResourceUtils.getId(splashView.getContext(), "ksad_logo_text");
        }

        if (id > 0) {

            this.logoView = splashView.findViewById(id);

        }

    }


}
