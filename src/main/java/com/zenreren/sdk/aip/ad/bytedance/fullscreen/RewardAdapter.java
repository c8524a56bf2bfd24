/*
 * Adapts CSJ reward video to the reward listener. load waits for SDK init, then fetches with the
 * reward amount and name from the request. The loaded ad is kept in rewardAd until a single show
 * takes it and clears it. Interaction events are reported to the adapter before they reach the
 * listener. A reward reaches the listener only when the SDK marks it as verified.
 */
package com.zenreren.sdk.aip.ad.bytedance.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenreren.sdk.aip.ad.AdLoadCallback;
import com.zenreren.sdk.aip.adapter2.SdkInitializer;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.RewardRequest;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.video.RewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * CSJ reward video. After SDK init it loads the video for the request's reward; show plays it once.
 * A verified reward reaches the listener with its amount and name.
 */
public class RewardAdapter extends BaseAdAdapter implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {

    public static final String TAG = "LLCSJRWDIMPL";
    public RewardRequest request;
    public RewardVideoAdListener listener;
    public TTRewardVideoAd rewardAd;

    @Override
    public boolean load(AdRequest adRequest) {
        // The casts require a RewardRequest whose listener is a RewardVideoAdListener.
        request = (RewardRequest) adRequest;
        listener = (RewardVideoAdListener) adRequest.getListener();
        Context context = adRequest.getContext();
        SdkInitializer.init(context, adRequest.getAppId(), context.getPackageName(),
                new AdLoadCallback(adRequest, this, this::loadReward));
        return true;
    }

    private void loadReward() {
        // Besides the placement id, the slot carries the reward amount and reward name taken from
        // the request.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(request.getPosId())
                .setRewardAmount(request.getRewardAmount())
                .setRewardName(request.getRewardName())
                .build();
        SdkInitializer.createAdNative(request.getContext(), request).loadRewardVideoAd(slot, this);
    }

    @Override
    public void onError(int code, String message) {
        ErrorInfo error = new ErrorInfo(code, message);
        reportError(error);
        listener.onAdError(error);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // rewardAd is set before the listener is told, so a show called from inside onAdLoaded
        // finds the ad.
        rewardAd = ad;
        ad.setRewardAdInteractionListener(this);
        reportLoaded(this);
        listener.onAdLoaded(this);
    }

    @Override
    public boolean show() {
        // Plays on the activity stored in the request.
        return show(request.getActivity());
    }

    /**
     * Plays the video once; false before the load or when shown already.
     */
    @Override
    public boolean show(Activity activity) {
        TTRewardVideoAd ad = rewardAd;
        if (ad == null) {
            return false;
        }
        // rewardAd is cleared before the play call, so a second show returns false until the next
        // load.
        rewardAd = null;
        ad.showRewardVideoAd(activity);
        return true;
    }

    @Override
    public void onAdShow() {
        // The SDK's show event counts as both a show and an exposure, each reported before the
        // listener.
        reportShow();
        reportExposure();
        listener.onAdShow();
        listener.onAdExposure();
    }

    @Override
    public void onAdVideoBarClick() {
        reportClick();
        listener.onAdClicked();
    }

    @Override
    public void onVideoComplete() {
        reportVideoComplete();
        listener.onAdVideoCompleted();
    }

    @Override
    public void onRewardVerify(boolean verified, int amount, String name) {
        // An unverified reward produces no callback at all. A verified one gives a map with the
        // keys rewardAmount (the int, boxed) and rewardName. For example, amount 10 and name coin
        // give rewardAmount=10 and rewardName=coin. Unlike the other events, the reward is not
        // reported to the adapter first.
        if (verified) {
            Map<String, Object> reward = new HashMap<>();
            reward.put("rewardAmount", amount);
            reward.put("rewardName", name);
            listener.onReward(reward);
        }
    }

    @Override
    public void onAdClose() {
        // Closing the video is reported as a dismiss.
        reportDismiss();
        listener.onAdDismissed();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
