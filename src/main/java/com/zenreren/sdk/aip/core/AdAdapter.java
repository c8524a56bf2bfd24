/*
 * Contract every platform adapter meets: load starts getting an ad for a request, and the
 * inherited AdInterface methods show it.
 */
package com.zenreren.sdk.aip.core;

import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.common.AdException;

/**
 * Loads an ad of one platform for a request, then shows it.
 */
public interface AdAdapter extends AdInterface {

    /**
     * Loads nothing: for a request that no platform serves.
     */
    AdAdapter EMPTY = new BaseAdAdapter() {
        // One shared, stateless instance. Its load always returns false, and its show methods
        // inherit BaseAdAdapter's false.
        @Override
        public boolean load(AdRequest request) {
            return false;
        }
    };

    /**
     * Returns false when the load could not start; the result arrives through the request's listener.
     */
    boolean load(AdRequest request) throws AdException;
}
