/*
 * Adds no fields; screen type and size come from BannerRequest.
 */
package com.zenreren.sdk.aip.core.request;

/**
 * An interstitial ad request; like a banner it carries a size.
 */
public class InterstitialRequest extends BannerRequest {

    public InterstitialRequest(String appId, String posId) {
        super(appId, posId);
    }
}
