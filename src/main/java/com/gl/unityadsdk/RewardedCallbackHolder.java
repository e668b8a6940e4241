package com.gl.unityadsdk;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds one load callback and one reward callback, both created with the holder, and the getters
 * always return those same instances. Both forward to the event listener given to the
 * constructor; a load also reaches the per-load callback set through setCallback.
 */
public class RewardedCallbackHolder {
    public RewardedEventListener eventListener;
    public AdEventCallback adCallback;

    public RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(RewardedAd ad) {
            eventListener.onAdLoaded();
            if (adCallback != null)
                adCallback.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            eventListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }
    };

    public RewardedAdCallback rewardCallback = new RewardedAdCallback() {
        @Override
        public void onRewardedAdOpened() {
            // Ad opened.
            eventListener.onAdOpened();
        }

        @Override
        public void onRewardedAdClosed() {
            // Ad closed.
            eventListener.onAdClosed();
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            // User earned reward.
            eventListener.onUserEarnedReward();
        }

        @Override
        public void onRewardedAdFailedToShow(AdError adError) {
            // Ad failed to display
            eventListener.onAdFailedToShow(adError.getCode(), adError.getMessage());
        }
    };

    public RewardedCallbackHolder(RewardedAd rewardedAd, RewardedEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public RewardedAdCallback getRewardCallback() {
        return rewardCallback;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    public void setCallback(AdEventCallback callback) {
        adCallback = callback;
    }
}
