/*
 * Loads and shows a rewarded video through the com.bytedance.sdk.openadsdk SDK. initAndLoad builds
 * the native loader, ad slot and load listener once. It then loads at once if the SDK is already
 * initialized, or initializes the SDK with a callback that loads on success. A loaded video is
 * stored and marks readiness. show attaches one shared interaction listener: close reports the
 * show result and reloads, and reward verification and skipping dispatch events.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

public class PangleRewarded extends BaseAdController {


    /**
     * Static, so it is shared by all instances; the ad slot and the init callback's debug text
     * read it.
     */
    public static String placementId;



    public AdSlot adSlot;
    public TTAdNative adNative;

    public TTRewardVideoAd rewardVideoAd;

    public TTAdSdk.InitCallback initCallback;
    public TTAdNative.RewardVideoAdListener loadListener;
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener ;

    public static String getPlacementId() {
        return placementId;
    }

    public AdSlot getAdSlot() {
        return adSlot;
    }

    public TTAdNative.RewardVideoAdListener getLoadListener() {
        return loadListener;
    }

    public void setRewardVideoAd(TTRewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    /**
     * Uses the app id held by MainActivity, turns multi-process support off and sets coppa to 1.
     */
    public final TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(MainActivity.sPangleAppId)
                .supportMultiProcess(false)
                .coppa(1)
                .build();
    }

    public final TTAdSdk.InitCallback createInitCallback() {
        return new TTAdSdk.InitCallback() {


            @Override
            public void success() {
                if (MainActivity.isDebug)
                    Toast.makeText(UnityPlayer.currentActivity, "Pangleload placementId " + getPlacementId(), Toast.LENGTH_SHORT).show();


                // Reads adSlot and loadListener through getters when the SDK finishes, so
                // initAndLoad must build them before it calls init, which it does.
                adNative.loadRewardVideoAd(getAdSlot(), getLoadListener());
            }

            @Override
            public void fail(int code, String msg) {
                // An init failure only shows a debug toast; readiness is unchanged and no retry is
                // scheduled.
                if (MainActivity.isDebug)
                    Toast.makeText(UnityPlayer.currentActivity, "PangleInit fail", Toast.LENGTH_SHORT).show();
            }



        };
    }

    public final TTAdNative.RewardVideoAdListener createLoadListener(Activity activity) {
        return new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are not reported through notifyAdError; only a debug toast shows
                // them.
                if (MainActivity.isDebug)
                    Toast.makeText(activity, "Pangle loadReward error " + message + "code " + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                setRewardVideoAd(rewardVideoAd);
                setAdReady(true);
                if (MainActivity.isDebug)
                    Toast.makeText(activity, "PangleloadReward success", Toast.LENGTH_SHORT).show();
            }


        };
    }

    public final TTRewardVideoAd.RewardAdInteractionListener createInteractionListener(Activity activity) {
        return new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                // Readiness is cleared before the result is reported, and then a reload begins
                // with the saved placement.
                setAdReady(false);
                if(getShowListener()!=null)
                    getShowListener().onResult(getShowResult());
                reloadAd(activity);

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // A verified reward dispatches successEvent; a failed verification startEvent.
                setAdReady(false);

                dispatch(rewardVerify ? successEvent : startEvent, AdSourceNames.pangleSourceName);
            }

            @Override
            public void onSkippedVideo() {
                setAdReady(false);
                dispatch(startEvent, AdSourceNames.pangleSourceName);
            }
        };
    }

    public void initAndLoad(final Activity activity, String placementId) {
        if (activity == null || placementId == null || placementId.equals("")) {
            return;
        }
        this.placementId = placementId;
        // Created once and reused by every later load and by the init callback.
        if (adNative == null)
            adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Built only once, from the placement id saved on that first call; later calls reuse the
        // same slot.
        if (adSlot == null)
            adSlot = new AdSlot.Builder().setCodeId(PangleRewarded.placementId).build();
        if (loadListener == null)
            loadListener = createLoadListener(activity);

        if (TTAdSdk.isInitSuccess()) {
            if (MainActivity.isDebug)
                Toast.makeText(activity, "Pangleload placementId " + this.placementId, Toast.LENGTH_SHORT).show();

            adNative.loadRewardVideoAd(adSlot, loadListener);
        } else {
            if (MainActivity.isDebug)
                Toast.makeText(UnityPlayer.currentActivity, "PangleInit " + MainActivity.sPangleAppId, Toast.LENGTH_SHORT).show();
            if (initCallback == null)
                initCallback = createInitCallback();
            // Loading happens in initCallback.success, not here.
            TTAdSdk.init(activity, buildConfig(), initCallback);


        }

    }

    @Override
    public void show(Activity activity) {
        // Requires a loaded video; the listener is created once, with the activity of the first
        // show, and then reused.
        if (rewardVideoAd != null && activity != null) {
            if (interactionListener == null)
                interactionListener = createInteractionListener(activity);

            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    public void reloadAd(Activity activity) {
        // Reuses the objects built on the first call; only a new load or init is issued.
        initAndLoad(activity, placementId);
    }


}
