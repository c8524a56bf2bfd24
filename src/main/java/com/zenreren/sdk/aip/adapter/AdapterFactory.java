/*
 * Picks the adapter for an ad request: a SplashRequest gets a new SplashAdProvider, a
 * FeedListRequest gets a new BaiduFeedLoader, and any other request gets AdAdapter.EMPTY.
 */
package com.zenreren.sdk.aip.adapter;

import com.zenreren.sdk.aip.core.AdAdapter;
import com.zenreren.sdk.aip.adapter.baidu.BaiduFeedLoader;
import com.zenreren.sdk.aip.splash2.SplashAdProvider;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;

public class AdapterFactory {
    public static AdAdapter createAdapter(AdRequest request) {
        AdAdapter adAdapter = AdAdapter.EMPTY;
        // The match is on the exact runtime class name, so a subclass of either request type
        // yields EMPTY.
        String className = request.getClass().getName();
        // The do/while(false) only lets break skip the remaining checks once a match is found.
        do {
            if (className.equals(SplashRequest.class.getName())){
                adAdapter = new SplashAdProvider();
                break;
            }
            if (className.equals(FeedListRequest.class.getName())){
                adAdapter = new BaiduFeedLoader();
                break;
            }
        }while (false);
        return adAdapter;
    }
}
