package com.zenreren.sdk.api.feedlist;

/**
 * Hears a feed ad's video events; bindMediaView takes it. No network calls it yet.
 */
public interface NativeAdMediaListener {
}
