package com.gl.unityadsdk;

import android.content.Context;

import java.util.Map;

/**
 * Loads ads from stored query signals. Loaders go into adMap by placement id only after they load.
 */
public class AdLoadManager extends BaseAdNetworkLoader implements AdNetworkLoader{
    public SignalStore adUnitProvider;

    public AdLoadManager(ErrorHandler errorHandler) {
        super(errorHandler);
        adUnitProvider = new SignalStore();
        permissionRequester = new SignalCollector(adUnitProvider);
    }

    @Override
    public void loadInterstitial(Context context, AdConfig adConfig, InterstitialEventListener eventListener) {
        // A null signal makes loadAd report a missing-query error instead of sending a request.
        SignalInfo adData = adUnitProvider.getSignal(adConfig.getPlacementId());
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context, adData, adConfig, errorHandler, eventListener);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                interstitialAdLoader.loadAd(new AdEventCallback() {
                    @Override
                    public void onAdLoaded() {
                        // A put only happens on success, so a failed load leaves any earlier
                        // loader for this placement in place.
                        AdLoadManager.getInterstitialAds(AdLoadManager.this).put(adConfig.getPlacementId(),interstitialAdLoader);
                    }
                });
            }
        });
    }

    @Override
    public void loadReward(Context context, AdConfig adConfig, RewardedEventListener eventListener) {
        SignalInfo adData = adUnitProvider.getSignal(adConfig.getPlacementId());
        RewardAdLoader rewardAdLoader = new RewardAdLoader(context, adData, adConfig, errorHandler, eventListener);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                rewardAdLoader.loadAd(new AdEventCallback() {
                    @Override
                    public void onAdLoaded() {
                        AdLoadManager.getRewardAds(AdLoadManager.this).put(adConfig.getPlacementId(), rewardAdLoader);
                    }
                });
            }
        });
    }

    public static Map getInterstitialAds(AdLoadManager manager) {
        return manager.adMap;
    }

    public static Map getRewardAds(AdLoadManager manager) {
        return manager.adMap;
    }

}
