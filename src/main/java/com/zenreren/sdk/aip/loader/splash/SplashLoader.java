/*
 * Loads splash ads by initialising the platform from the request, then asking ZadSdkApi for a
 * splash worker for the request's space id. A SplashObserver forwards the worker's callbacks to
 * this loader and the listener.
 */
package com.zenreren.sdk.aip.loader.splash;

import android.app.Activity;

import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.loader.PlatformInitializer;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.api.splash.SplashAdListener;
import com.zad.sdk.Oapi.ZadSdkApi;
import com.zad.sdk.Oapi.work.ZadSplashWorker;

public class SplashLoader extends BaseAdAdapter {

    @Override
    public boolean load(AdRequest request) {
        Activity activity = request.getActivity();
        String adAppId = request.getAppId();
        String adSpaceId = request.getAppId();
        String spaceId = request.getSpaceId();
        PlatformInitializer.init(request.getContext(), adAppId, adSpaceId);
        // The request's listener must be a SplashAdListener, or this cast throws.
        SplashAdListener listener = (SplashAdListener) request.getListener();
        ZadSplashWorker splashWorker = ZadSdkApi.getSplashAdWorker(activity,new SplashObserver(this, listener), spaceId);
        // When no worker is returned, no request is made and the load fails.
        if (splashWorker != null) {
            splashWorker.requestProviderAd();
        }
        // True means a request was started, not that an ad arrived; results come later through
        // SplashObserver.
        return splashWorker != null;
    }
}
