/*
 * GdtFeedAdapter casts its request to this type, so a request of another kind fails at load with
 * ClassCastException.
 */
package com.zenreren.sdk.aip.core.request;

/**
 * A feed (native ad list) request: how many ads.
 */
public class FeedListRequest extends AdRequest {

    private int adRequestCount;

    public FeedListRequest(String appId, String posId) {
        super(appId, posId);
    }

    public int getAdRequestCount() {
        return adRequestCount;
    }

    public void setAdRequestCount(int adRequestCount) {
        this.adRequestCount = adRequestCount;
    }
}
