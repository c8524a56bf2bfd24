/* Stand-in for the CSJ ad SDK (outside code, see README "Stand-ins"): a reward video ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd extends TTFullScreenVideoAd {

    public interface RewardAdInteractionListener extends FullScreenVideoAdInteractionListener {
        void onRewardVerify(boolean verified, int amount, String name);
    }

    TTRewardVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        setFullScreenVideoAdInteractionListener(listener);
    }

    public void showRewardVideoAd(Activity activity) {
        showFullScreenVideoAd(activity);
    }

    /** Watched to the end: the reward the slot names is verified before the close. */
    @Override
    public void close() {
        listener.onVideoComplete();
        ((RewardAdInteractionListener) listener).onRewardVerify(true, slot.rewardAmount, slot.rewardName);
        listener.onAdClose();
    }
}
