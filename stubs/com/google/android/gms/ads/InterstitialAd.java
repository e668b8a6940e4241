// Stand-in for Google Mobile Ads (an ad service, not rebuilt): the older interstitial object, loaded and shown through an AdListener. Every answer is posted
// to the main looper; no ad unit id fails the load, and a shown ad is no longer loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    public String adUnitId;
    public AdListener adListener;
    public volatile boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "Missing ad unit id"));
                return;
            }
            loaded = true;
            adListener.onAdLoaded();
        });
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!loaded) {
                return;
            }
            loaded = false;
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
    }
}
