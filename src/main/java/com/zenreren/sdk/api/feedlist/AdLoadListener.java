/*
 * A single-callback contract; NativeMediaAdDataAdapter.load calls it synchronously before
 * returning.
 */
package com.zenreren.sdk.api.feedlist;

/**
 * Hears that a feed ad's data has finished loading.
 */
public interface AdLoadListener {

    void onLoadCompleted();
}
