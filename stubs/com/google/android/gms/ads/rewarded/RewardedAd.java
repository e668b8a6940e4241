// Stand-in for Google Mobile Ads (an ad service, not rebuilt): a rewarded ad in both forms: the static load with full-screen callbacks, and the older object
// loaded with loadAd and shown with a RewardedAdCallback. Every answer is posted to the main
// looper; no ad unit id fails the load; a show runs shown, reward, closed, once per ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public final String adUnitId;
    public FullScreenContentCallback fullScreenContentCallback;
    public volatile boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new RewardedAd(context, adUnitId).loadAd(request, callback);
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Missing ad unit id"));
                return;
            }
            loaded = true;
            callback.onAdLoaded(this);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        post(() -> {
            if (!loaded) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad is not loaded"));
                return;
            }
            loaded = false;
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdImpression();
            listener.onUserEarnedReward(new RewardItem());
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        post(() -> {
            if (!loaded) {
                callback.onRewardedAdFailedToShow(new AdError(3, "The ad is not loaded"));
                return;
            }
            loaded = false;
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem());
            callback.onRewardedAdClosed();
        });
    }
}
