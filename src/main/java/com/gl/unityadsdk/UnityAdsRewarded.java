/*
 * Loads and shows a rewarded placement through the static UnityAds API. initAndLoad saves the
 * placement id, then either loads at once or initializes with a listener whose completion loads.
 * The load listener marks readiness only for the saved placement. show uses one shared show
 * listener: starting a show clears readiness and reloads. Completion dispatches successEvent, or
 * startEvent when skipped, and then reports the show result.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsRewarded extends BaseAdController {

    /**
     * Static, so it is shared by all instances; loadAd and show read it, and the load listener
     * compares against it.
     */
    public static String placementId;


    public IUnityAdsInitializationListener initListener;
    public IUnityAdsLoadListener loadListener;
    public IUnityAdsShowListener showListener;

    public static String getPlacementId() {
        return placementId;
    }

    public final IUnityAdsInitializationListener createInitListener(Activity activity) {
        return new IUnityAdsInitializationListener() {


            @Override
            public void onInitializationComplete() {


                loadAd(activity);
            }

            // An init failure is ignored: no load follows and readiness is left as it was.
            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {

            }
        };
    }

    public final IUnityAdsLoadListener createLoadListener(Activity activity) {
        return new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // Loads reported for any other placement are ignored; for example, a load for an
                // earlier id after initAndLoad has switched placementId does not mark the ad
                // ready.
                if (placementId.equals(getPlacementId())) {
                    setAdReady(true);

                    if (MainActivity.isDebug) {
                        Toast.makeText(activity, "UnityAdsRewardReady", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {

                // A load failure only shows a debug toast; it is not sent to notifyAdError.
                if (MainActivity.isDebug)
                    Toast.makeText(activity, "onUnityAdsFailedToLoad" + unityAdsLoadError.name(), Toast.LENGTH_SHORT).show();
            }
        };
    }

    public final IUnityAdsShowListener createShowListener(Activity activity) {


        return new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                // The error's enum ordinal serves as the numeric code.
                notifyAdError(unityAdsShowError.ordinal(), AdSourceNames.unitySourceName);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                setAdReady(false);
                // The next load starts as soon as the show starts, not after it completes.
                reloadAd(activity);


            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

                if (unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.SKIPPED) {
                    dispatch(startEvent, AdSourceNames.unitySourceName);
                }
                // The two checks are independent, and the show result below is reported in either
                // case.
                if(unityAdsShowCompletionState == UnityAds.UnityAdsShowCompletionState.COMPLETED)
                {
                    dispatch(successEvent, AdSourceNames.unitySourceName);
                }
                if(getShowListener()!=null)
                    getShowListener().onResult(getShowResult());
                if (MainActivity.isDebug)
                    Toast.makeText(activity, "completedUnityAds", Toast.LENGTH_SHORT).show();
            }
        };


    }

    public final void loadAd(Activity activity) {
        if (MainActivity.isDebug)
            Toast.makeText(activity, "UnityLoadReward placementId " + placementId, Toast.LENGTH_SHORT).show();

        if (loadListener == null)
            loadListener = createLoadListener(activity);

        // Uses the static placementId, so the last id passed to initAndLoad is the one loaded.
        UnityAds.load(placementId, loadListener);
    }

    public void reloadAd(Activity activity) {
        if (MainActivity.isDebug)
            Toast.makeText(activity, "reloadUnityAds", Toast.LENGTH_SHORT).show();
        initAndLoad(activity, placementId);
    }

    public void initAndLoad(Activity activity,String placementId) {
        if (activity == null || placementId == null || placementId.equals("")) {
            return;
        }
        this.placementId = placementId;

        if (UnityAds.isInitialized()) {
            loadAd(activity);



        } else {
            // A null or empty app id throws a RuntimeException here instead of calling initialize.
            if (TextUtils.isEmpty(MainActivity.sUnityAppId)) {
                throw new RuntimeException("Unity Ads 未初始化！");
            }
            // The init listener is created once and captures the first activity; later inits reuse
            // it.
            if (initListener == null)
                initListener = createInitListener(activity);
            UnityAds.initialize(activity, MainActivity.sUnityAppId, initListener);
        }
    }

    @Override
    public void show(Activity activity) {
        if (showListener == null)
            showListener = createShowListener(activity);
        // Calls the SDK with no readiness check of its own; outcomes arrive through showListener.
        UnityAds.show(activity, placementId, showListener);
    }
}
