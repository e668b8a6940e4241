package com.gl.unityadsdk.adlibrary;

/**
 * Implemented by the game and handed to MainActivity.startRewardAd. The completion result is
 * "true" when the reward was earned and "false" otherwise.
 */
public interface RewardAdCallBack {
    void rewardAdShowError(String error);

    void rewardAdShowComplete(String result);
}
