// Stand-in for our ad service's client SDK (com.zenreren.cusad); see README, "Stand-ins".
package com.zenreren.cusad.model.ad;

/** A feed ad, rendered by the app itself. */
public interface ICusXzFeedAd {
}
