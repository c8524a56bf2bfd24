/*
 * A handle returned by PR's load methods; rye returns a boolean.
 */
package com.zenreren.sdk.api.pi;

/**
 * A running ad request that can be recycled.
 */
public interface PRRCY {

    boolean rye();
}
