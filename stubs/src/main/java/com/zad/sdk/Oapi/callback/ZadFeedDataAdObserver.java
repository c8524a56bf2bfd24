package com.zad.sdk.Oapi.callback;

/**
 * Stand-in for the Zad ad SDK (outside code; see README, "Stand-ins"): the feed worker's observer.
 * Our code passes none, so it declares no callbacks.
 */
public interface ZadFeedDataAdObserver {
}
