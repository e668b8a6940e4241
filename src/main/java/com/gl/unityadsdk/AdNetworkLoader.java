package com.gl.unityadsdk;

import android.app.Activity;
import android.content.Context;

/**
 * Contract for one ad network. Loads store ads so that showAd can find them later by placement ID.
 * collectSignals passes the SDK and adapter signal arrays on with a PermissionCallback.
 */
public interface AdNetworkLoader {

    /**
     * Loads an interstitial ad for the given {@link AdConfig}.
     *
     * @param context the context to load the ad with.
     * @param adConfig the configuration info to use when loading the ad.
     * @param eventListener the listener to notify for ad events.
     */
    void loadInterstitial(Context context,
            AdConfig adConfig,
            InterstitialEventListener eventListener);

    /**
     * Loads a rewarded ad for the given {@link AdConfig}.
     *
     * @param context the context to load the ad with.
     * @param adConfig the configuration information to use when loading the ad.
     * @param eventListener the listener to notify for ad events.
     */
    void loadReward(Context context,
            AdConfig adConfig,
            RewardedEventListener eventListener);

    /**
     * Collects ad signals.
     *
     * @param context the context to collect the signals with.
     */
    void collectSignals(Context context,
            String[] sdkSignals,
            String[] adapterSignals,
            PermissionCallback permissionCallback);

    /**
     * Shows the loaded ad stored for the given placementId.
     *
     * @param activity the Activity to use when rendering the ad.
     * @param adUnitId the ad unit ID of this ad, if any.
     * @param placementId the placement of this ad.
     */
    void showAd(Activity activity, String adUnitId, String placementId);
}
