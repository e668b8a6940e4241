/*
 * Adapts the Google Mobile Ads AdListener of an interstitial to an InterstitialEventListener,
 * forwarding each callback and turning load errors into a code and a message. A successful load
 * also reaches the per-load AdEventCallback set through setAdCallback, if one is set.
 */
package com.gl.unityadsdk;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialListenerWrapper {
    public AdEventCallback adCallback;
    InterstitialEventListener getEventListener() {
        return eventListener;
    }

    AdEventCallback getAdCallback() {
        return adCallback;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public InterstitialEventListener eventListener;
    /**
     * The ad argument is not kept; only the listener is stored.
     */
    public InterstitialListenerWrapper(InterstitialAd ad, InterstitialEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            getEventListener().onAdClicked();
        }

        @Override
        public void onAdClosed() {
            getEventListener().onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // The message passed on is the whole error's toString, not only its message text.
            getEventListener().onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

        @Override
        public void onAdLoaded() {

            getEventListener().onAdLoaded();
            if (getAdCallback() != null)
                getAdCallback().onAdLoaded();
        }

        @Override
        public void onAdOpened() {
            getEventListener().onAdOpened();
        }
    };

    public void setAdCallback(AdEventCallback callback) {
        adCallback = callback;
    }
}
