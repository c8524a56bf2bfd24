/*
 * Mutable holder of one click's down and up points; every field is 0 until ClickBinder sets it.
 */
package com.zenreren.sdk.aip.core.ads;

/**
 * Where a click on an ad went down and up, in the view's coordinates.
 */
public class ClickInfo {
    public int downX;
    public int downY;
    public int upX;
    public int upY;
}
