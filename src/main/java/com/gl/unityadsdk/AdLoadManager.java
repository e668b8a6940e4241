/*
 * Loads interstitial and rewarded ads for a placement. Each call reads that placement's SignalInfo
 * from signalStore, builds a loader around it, and runs the loader's request on
 * BackgroundExecutor. adMap gains the loader, keyed by placement id, only from the onAdLoaded
 * callback. The constructor gives SignalCollector the same SignalStore instance that both load
 * methods read.
 */
package com.gl.unityadsdk;

import android.content.Context;

public class AdLoadManager extends BaseAdNetworkLoader implements AdNetworkLoader{
    public SignalStore signalStore;

    public AdLoadManager(ErrorHandler errorHandler) {
        super(errorHandler);
        signalStore = new SignalStore();
        // permissionRequester is inherited from BaseAdNetworkLoader; it shares signalStore with
        // the load methods below.
        permissionRequester = new SignalCollector(signalStore);
    }

    @Override
    public void loadInterstitial(Context context, AdConfig adConfig, InterstitialEventListener eventListener) {
        // If this is null, BaseAdLoader.loadAd makes no request and reports
        // GmaAdError.missingQueryError instead.
        SignalInfo signalInfo = signalStore.getSignal(adConfig.getPlacementId());
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context, signalInfo, adConfig, errorHandler, eventListener);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                interstitialAdLoader.loadAd(new AdEventCallback() {
                    @Override
                    public void onAdLoaded() {
                        // Runs only after a successful load, so a placement whose load never
                        // reports onAdLoaded gets no entry here.
                        adMap.put(adConfig.getPlacementId(),interstitialAdLoader);
                    }
                });
            }
        });
    }

    @Override
    public void loadReward(Context context, AdConfig adConfig, RewardedEventListener eventListener) {
        SignalInfo signalInfo = signalStore.getSignal(adConfig.getPlacementId());
        RewardAdLoader rewardAdLoader = new RewardAdLoader(context, signalInfo, adConfig, errorHandler, eventListener);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                rewardAdLoader.loadAd(new AdEventCallback() {
                    @Override
                    public void onAdLoaded() {
                        adMap.put(adConfig.getPlacementId(), rewardAdLoader);
                    }
                });
            }
        });
    }

}
