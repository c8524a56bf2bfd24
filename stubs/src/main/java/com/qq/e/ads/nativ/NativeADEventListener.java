package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT SDK (tests and the example only).
 */
public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();
}
