/* Stand-in for the CSJ ad SDK (outside code, see README "Stand-ins"): one feed ad. */
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {

    TTFeedAd(AdSlot slot, int index) {
        super(slot, index);
    }
}
