package com.jd.ad.sdk.core.an;

import com.jd.ad.sdk.model.error.JadError;

/**
 * Stand-in for the JD ad SDK (outside code; see README, "Stand-ins"): the result of a load.
 */
public interface JadNativeAdCallback {

    void nativeAdDidLoad(JadNativeAd ad);

    void nativeAdDidFail(JadNativeAd ad, JadError error);
}
