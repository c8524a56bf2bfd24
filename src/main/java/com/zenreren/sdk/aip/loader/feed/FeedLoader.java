/*
 * Loads feed ads by initialising the platform from the request, then starting a ZadSdkApi feed
 * worker for the request's space id. Its FeedObserver reports back to this loader and to the
 * request's listener.
 */
package com.zenreren.sdk.aip.loader.feed;

import android.app.Activity;

import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.loader.PlatformInitializer;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;
import com.zad.sdk.Oapi.ZadSdkApi;

public class FeedLoader extends BaseAdAdapter {
    @Override
    public boolean load(AdRequest request) {
        String adAppId;
        String adSpaceId;
        String spaceId;
        Activity activity = request.getActivity();
        adAppId = request.getAppId();
        adSpaceId = request.getAppId();
        spaceId = request.getSpaceId();
        // The platform is initialised before the worker is created.
        PlatformInitializer.init(request.getContext(), adAppId, adSpaceId);
        // The request must be a FeedListRequest whose listener is a FeedListNativeAdListener, or
        // the casts throw.
        FeedListNativeAdListener feedListAdListener = (FeedListNativeAdListener) ((FeedListRequest) request).getListener();

        // Always returns true, whatever the request outcome.
        ZadSdkApi.getFeedDataAdWorker(activity, new FeedObserver(this, feedListAdListener), spaceId).requestProviderAd();
        return true;
    }

}
