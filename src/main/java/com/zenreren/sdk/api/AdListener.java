package com.zenreren.sdk.api;

/**
 * Marks the app's listener of an ad.
 */
public interface AdListener {
}
