/* Stand-in for the CSJ ad SDK (outside code, see README "Stand-ins"): one draw (full-height feed) ad. */
package com.bytedance.sdk.openadsdk;

public class TTDrawFeedAd extends TTFeedAd {

    TTDrawFeedAd(AdSlot slot, int index) {
        super(slot, index);
    }
}
