// Stand-in for our ad service's client SDK (com.zenreren.cusad); see README, "Stand-ins".
package com.zenreren.cusad.callback;

import com.zenreren.cusad.model.ad.ICusXzFeedAd;

public interface ICusXzFeedAdListener {

    void onAdError(int code, String message);

    void onAdLoaded(ICusXzFeedAd ad);
}
