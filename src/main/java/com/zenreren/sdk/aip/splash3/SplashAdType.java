/*
 * Declares three int constants, TYPE_ONE to TYPE_THREE, valued 1 to 3.
 */
package com.zenreren.sdk.aip.splash3;

public interface SplashAdType {

    int TYPE_ONE = 1;

    int TYPE_TWO = 2;

    int TYPE_THREE = 3;

}
