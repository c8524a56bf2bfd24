/*
 * Picks a loader for a request by its exact class. Splash requests get SplashLoader, feed list
 * requests get FeedLoader, and any other request gets AdAdapter.EMPTY.
 */
package com.zenreren.sdk.aip.loader;

import com.zenreren.sdk.aip.core.AdAdapter;
import com.zenreren.sdk.aip.loader.feed.FeedLoader;
import com.zenreren.sdk.aip.loader.splash.SplashLoader;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;

/*
 * 广告加载工作的创建工厂
 */
public class AdLoaderFactory {
    public static AdAdapter createLoader(final AdRequest request) {
        AdAdapter loader = AdAdapter.EMPTY;
        // Comparing class names means a subclass of either request type does not match.
        String clsName = request.getClass().getName();
        if (clsName.equals(SplashRequest.class.getName())) {
            loader = new SplashLoader();
        } else if (clsName.equals(FeedListRequest.class.getName())) {
            loader = new FeedLoader();
        }
        return loader;
    }
}
