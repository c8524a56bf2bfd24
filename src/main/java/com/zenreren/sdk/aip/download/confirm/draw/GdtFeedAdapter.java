/*
 * Both load methods end in loadNative, which keeps the request and its listener in fields;
 * onADLoaded needs the request for each ad's download confirmation. One NativeUnifiedAD is created
 * per load with this adapter as its listener, and true is returned before any result arrives.
 * Subclasses choose the count.
 */
package com.zenreren.sdk.aip.download.confirm.draw;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.aip.download.confirm.dialog.DownloadConfirmRegistrar;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeAdData;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for GDT native feed ads: loads the request's count of native ads and hands them to the
 * caller as feed ads (GdtNativeAdData), each with the request's download confirmation.
 */
public class GdtFeedAdapter extends BaseAdAdapter implements NativeADUnifiedListener {
    public static final String TAG = "LLGDTNATIVEFEEDIPL";
    public AdRequest request;
    public FeedListNativeAdListener listener;

    @Override
    public boolean load(AdRequest adRequest) {
        return loadNative(adRequest, ((FeedListRequest) adRequest).getAdRequestCount());
    }

    /**
     * A second call replaces the stored request and listener, so results of an earlier load then
     * reach the new listener.
     */
    protected boolean loadNative(AdRequest adRequest, int count) {
        request = adRequest;
        listener = (FeedListNativeAdListener) adRequest.getListener();
        new NativeUnifiedAD(adRequest.getContext(), adRequest.getAppId(), adRequest.getPosId(), this)
                .loadData(count);
        return true;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
        List<NativeAdData> list = new ArrayList<>();
        // Each ad gets the confirmation and is wrapped with this adapter, so later exposures and
        // clicks report here. An empty list still reports loaded and passes an empty list on.
        for (NativeUnifiedADData ad : ads) {
            new DownloadConfirmRegistrar().registerConfirmListener(request, ad);
            list.add(new GdtNativeAdData(ad, this));
        }
        reportLoaded(this);
        listener.onAdLoaded(list);
    }

    @Override
    public void onNoAD(AdError adError) {
        ErrorInfo info = new ErrorInfo(adError.getErrorCode(), adError.getErrorMsg());
        reportError(info);
        listener.onAdError(info);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
