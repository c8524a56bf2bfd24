/*
 * Continues a feed load after SDK initialisation by running the base success handling and then
 * starting the ad request with the task's provider and request.
 */
package com.zenreren.sdk.aip.adapter.feed;

import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.ad.AdLoadCallback;
import com.zenreren.sdk.aip.core.request.AdRequest;

/**
 * Feed广告加载回调类，用于执行任务
 */
public class FeedLoadCallback extends AdLoadCallback {

    public final FeedLoadTask loader;

    public FeedLoadCallback(FeedLoadTask loader, AdRequest req, BaseAdAdapter adapter) {
        super(req, adapter);
        this.loader = loader;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        // The network request is sent only after the base class has handled the success; errors
        // keep the inherited handling.
        FeedAdProvider.startLoad(loader.provider, loader.params);
    }

}
