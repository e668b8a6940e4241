/*
 * Loads and shows one rewarded ad. The constructor creates the RewardedAd for the config's ad
 * unit, plus a callback holder. requestAd stores the per-load callback, then starts the load with
 * the holder's load callback. show plays the ad only once the RewardedAd reports it is loaded.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Rewarded twin of InterstitialAdLoader: a RewardedAd bound to the config's ad unit id.
 */
public class RewardAdLoader extends BaseAdLoader {
    public RewardedAd rewardedAd;
    public RewardedCallbackHolder callbackHolder;

    public RewardAdLoader(Context context, SignalInfo signalInfo, AdConfig adConfig, ErrorHandler errorHandler, RewardedEventListener eventListener) {
        super(context, adConfig, signalInfo, errorHandler);
        rewardedAd = new RewardedAd(this.context, this.adConfig.getAdUnitId());
        callbackHolder = new RewardedCallbackHolder(rewardedAd, eventListener);
    }

    @Override
    public void requestAd(AdEventCallback callback, AdRequest request) {
        callbackHolder.setCallback(callback);
        rewardedAd.loadAd(request, callbackHolder.getLoadCallback());
    }

    @Override
    public void show(Activity activity) {
        if (rewardedAd.isLoaded()) {
            rewardedAd.show(activity, callbackHolder.getRewardCallback());
        } else {
            // A show before loading finishes reports AD_NOT_LOADED_ERROR, with the config's
            // placement and query as arguments, and show is never called on the RewardedAd.
            errorHandler.handleError(GmaAdError.notLoadedError(adConfig));
        }
    }
}
