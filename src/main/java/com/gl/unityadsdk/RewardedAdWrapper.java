/*
 * Exposes a reward callback and a load callback as fields with getters. The reward callback's
 * onUserEarnedReward has an empty body, the load callback overrides nothing, and neither the
 * constructor nor setListener keeps any of its arguments.
 */
package com.gl.unityadsdk;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdWrapper {

    public RewardedAdWrapper(RewardedAd ad, RewardedEventListener callback)
    {
    }

    public void setListener(AdEventCallback listener) {
    }

    public RewardedAdCallback getRewardedCallback() {
        return rewardedCallback;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    public RewardedAdCallback rewardedCallback = new RewardedAdCallback()
    {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
        }
    };

    public RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback()
    {

    };
}
