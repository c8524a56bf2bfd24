/*
 * A checked exception, so callers must catch or declare it.
 */
package com.zenreren.sdk.api.common;

/**
 * An ad could not be requested.
 */
public class AdException extends Exception {

    public AdException(String message) {
        super(message);
    }
}
