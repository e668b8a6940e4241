package com.gl.unityadsdk;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds one load callback and one reward callback, both created with the holder, and the getters
 * always return those same instances. The constructor and setCallback keep none of their
 * arguments.
 */
public class RewardedCallbackHolder {
    public RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
    };

    public RewardedAdCallback rewardCallback = new RewardedAdCallback() {
        @Override
        public void onRewardedAdOpened() {
            // Ad opened.

        }

        @Override
        public void onRewardedAdClosed() {
            // Ad closed.

        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            // User earned reward.

        }

        @Override
        public void onRewardedAdFailedToShow(AdError adError) {
            // Ad failed to display
        }
    };

    public RewardedCallbackHolder(RewardedAd rewardedAd, RewardedEventListener eventListener) {
    }

    public RewardedAdCallback getRewardCallback() {
        return rewardCallback;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    public void setCallback(AdEventCallback callback) {
    }
}
