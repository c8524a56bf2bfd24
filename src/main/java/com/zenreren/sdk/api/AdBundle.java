package com.zenreren.sdk.api;

/**
 * Extra values of an ad.
 */
public class AdBundle {
}
