/*
 * Starts GMA interstitial and rewarded loads for a placement, using query signals kept in a
 * per-instance AdSignalStore. Each load looks up the stored signal for the placement and builds a
 * matching loader. It then runs the loader's load on BackgroundExecutor. When the load succeeds,
 * the loader is recorded in adMap under the placement id.
 */
package com.gl.unityadsdk;

import android.content.Context;

public class GmaAdLoader extends BaseAdNetworkLoader implements AdNetworkLoader {
    public AdSignalStore signalStore;

    public GmaAdLoader(ErrorHandler errorHandler) {
        super(errorHandler);
        this.signalStore = new AdSignalStore();
        // The requester gets the same signalStore that the load methods read from.
        permissionRequester = new AdSignalCollector(signalStore);
    }

    @Override
    public void loadInterstitial(
            Context context,
            AdConfig adConfig,
            InterstitialEventListener eventListener
    ) {
        // The signal is looked up at call time, so signals collected after this call are not seen
        // by this loader.
        AdSignalHolder signal = signalStore.getSignal(adConfig.getPlacementId());
        InterstitialLoader loader = new InterstitialLoader(
                context,
                signal,
                adConfig,
                errorHandler,
                eventListener
        );

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdEventCallback() {
                    @Override
                    public void onAdLoaded() {
                        // Only loaders that report loaded are put in adMap, keyed by placement id.
                        // A failed load adds nothing.
                        adMap.put(adConfig.getPlacementId() , loader);
                    }
                });
            }
        });
    }

    @Override
    public void loadReward(
            Context context,
            AdConfig adConfig,
            RewardedEventListener eventListener
    ) {
        AdSignalHolder signal = signalStore.getSignal(adConfig.getPlacementId());
        RewardedLoader loader = new RewardedLoader(
                context,
                signal,
                adConfig,
                errorHandler,
                eventListener
        );
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loader.load(new AdEventCallback() {
                    @Override
                    public void onAdLoaded() {
                        // As on the interstitial path, a rewarded loader is stored only once it
                        // reports loaded.
                        adMap.put(adConfig.getPlacementId() , loader);
                    }
                });
            }
        });
    }
}
