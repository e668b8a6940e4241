/*
 * Loads and shows one rewarded ad through the AdLoaderBase contract. The constructor binds a
 * RewardedAd to the config's ad unit id and wraps it with the caller's event listener.
 * loadWithRequest stores this load's callback before starting the load. show plays the ad only
 * after the RewardedAd reports loaded.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Rewarded twin of InterstitialLoader. Its ad unit ID comes from adConfig and is fixed at
 * construction.
 */
public class RewardedLoader extends AdLoaderBase {
    public RewardedAd rewardedAd;
    public RewardedCallbackHolder callbackHolder;

    public RewardedLoader(Context context,
                          AdSignalHolder signal,
                          AdConfig adConfig,
                          ErrorHandler handler,
                          RewardedEventListener eventListener) {
        super(context, adConfig, signal, handler);
        rewardedAd = new RewardedAd(this.context, this.adConfig.getAdUnitId());
        callbackHolder = new RewardedCallbackHolder(rewardedAd, eventListener);
    }

    @Override
    public void loadWithRequest(AdEventCallback callback, AdRequest request) {
        callbackHolder.setCallback(callback);
        rewardedAd.loadAd(request, callbackHolder.getLoadCallback());
    }

    @Override
    public void show(Activity activity) {
        if (rewardedAd.isLoaded()) {
            rewardedAd.show(activity, callbackHolder.getRewardCallback());
        } else {
            // A show before the load finishes reports a not-loaded error built from the config;
            // tests expect code AD_NOT_LOADED_ERROR with placement, query id and message as
            // arguments.
            errorHandler.handleError(GmaAdError.notLoadedError(adConfig));
        }
    }
}
