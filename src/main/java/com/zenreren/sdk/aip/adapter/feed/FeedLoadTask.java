/*
 * A runnable that FeedAdProvider.load queues on AdExecutor. When run, it initialises the network
 * SDK with the request's app id, using the package name as the app name. It passes a
 * FeedLoadCallback that sends the feed request once initialisation succeeds.
 */
package com.zenreren.sdk.aip.adapter.feed;

import com.zenreren.sdk.aip.adapter2.SdkInitializer;
import com.zenreren.sdk.aip.core.request.AdRequest;

/**
 * Feed广告加载任务
 */

public class FeedLoadTask implements Runnable {

    public final FeedAdProvider provider;
    public final AdRequest params;

    public FeedLoadTask(FeedAdProvider provider, AdRequest req) {
        this.provider = provider;
        this.params = req;
    }

    @Override
    public void run() {
        SdkInitializer.initSdk(params.getContext(),
                params.getAppId(),
                params.getContext().getPackageName(),
                new FeedLoadCallback(this, params, provider));
    }

}
