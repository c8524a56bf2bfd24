/*
 * A two-call contract: recycle returns a boolean result, and isRecycled reports the state
 * afterwards.
 */
package com.zenreren.sdk.api.hp;

/**
 * Something that can be recycled once it is no longer used.
 */
public interface IRecycler {

    boolean isRecycled();

    boolean recycle();
}
