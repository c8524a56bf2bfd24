/*
 * Adds one error callback, which takes an ErrorInfo, to AdListener.
 */
package com.zenreren.sdk.api;

/**
 * A listener that hears load and show errors.
 */
public interface AdBaseListener extends AdListener {

    void onAdError(ErrorInfo errorInfo);
}
