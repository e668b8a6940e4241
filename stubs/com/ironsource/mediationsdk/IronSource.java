// Stand-in for the ironSource SDK (an ad service, not rebuilt): one global SDK. Every answer is posted to the main looper. An interstitial
// load needs an init with an app key; after init for REWARDED_VIDEO with an app key a video
// becomes available. A show uses the ad up and runs opened, (rewarded,) closed; after a rewarded
// video has closed, the next one becomes available, as the SDK loads it by itself.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    public static final Map<String, String> metaData = new HashMap<>();
    public static String interstitialAppKey;
    public static String rewardedAppKey;
    public static InterstitialListener interstitialListener;
    public static RewardedVideoListener rewardedVideoListener;
    public static boolean interstitialReady;
    public static boolean rewardedVideoAvailable;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Values are only stored in this stub; the real SDK passes metadata such as consent flags on
     * to its ad networks.
     */
    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    /**
     * Any non-empty app key counts as a successful init in this stub, and the activity is ignored;
     * the real SDK checks the key with its servers and can fail.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        for (AD_UNIT adUnit : adUnits) {
            if (adUnit == AD_UNIT.INTERSTITIAL) {
                interstitialAppKey = appKey;
            } else {
                rewardedAppKey = appKey;
                post(() -> {
                    if (!TextUtils.isEmpty(appKey) && rewardedVideoListener != null) {
                        rewardedVideoAvailable = true;
                        rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
                    }
                });
            }
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
        post(() -> {
            if (TextUtils.isEmpty(interstitialAppKey)) {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "Init has not been called with an app key"));
                return;
            }
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        post(() -> {
            if (!interstitialReady) {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial is ready"));
                return;
            }
            interstitialReady = false;
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        post(() -> {
            if (!rewardedVideoAvailable) {
                rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No video is available"));
                return;
            }
            rewardedVideoAvailable = false;
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdStarted();
            rewardedVideoListener.onRewardedVideoAdEnded();
            // In this stub the reward always comes before the close; in the real SDK these two
            // callbacks may arrive in either order.
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(rewardedAppKey));
            rewardedVideoListener.onRewardedVideoAdClosed();
            post(() -> {
                rewardedVideoAvailable = true;
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
            });
        });
    }
}
