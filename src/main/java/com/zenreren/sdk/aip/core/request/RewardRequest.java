/*
 * Holds the reward video options next to the base request fields. Each one starts at false, 0 or
 * null until its setter runs, and no setter checks its value.
 */
package com.zenreren.sdk.aip.core.request;

/**
 * A reward video ad request: volume, the reward, the user.
 */
public class RewardRequest extends AdRequest {

    private boolean volumeOn;
    private int rewardAmount;
    /**
     * The name and amount describe one reward together; neither is checked, so a null name or a
     * zero amount passes through.
     */
    private String rewardName;
    private String userId;
    private boolean applyMaxRatio;

    public RewardRequest(String appId, String posId) {
        super(appId, posId);
    }

    public boolean isVolumeOn() {
        return volumeOn;
    }

    public void setVolumeOn(boolean volumeOn) {
        this.volumeOn = volumeOn;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * No setting sets it yet, so it is false.
     */
    public boolean isApplyMaxRatio() {
        return applyMaxRatio;
    }
}
