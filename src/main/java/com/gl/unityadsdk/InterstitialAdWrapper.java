/*
 * Adapts the older AdMob InterstitialAd listener to an InterstitialEventListener. Each AdListener
 * event is forwarded to callback, and a successful load also goes to an optional AdEventCallback
 * set through setListener.
 */
package com.gl.unityadsdk;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAdWrapper {

    public InterstitialEventListener callback;
    public AdEventCallback listener;

    public InterstitialAdWrapper(InterstitialAd ad, InterstitialEventListener callback)
    {
        this.callback = callback;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * This field initializer runs before the constructor body, but the listener reads callback
     * only when an event fires, and by then the constructor has set it.
     */
    public AdListener adListener = new AdListener()
    {

        @Override
        public void onAdClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

        @Override
        public void onAdLoaded() {

            callback.onAdLoaded();
            // listener is optional and stays null until setListener is called.
            if(listener != null){
                listener.onAdLoaded();
            }

        }

        @Override
        public void onAdOpened() {
            callback.onAdOpened();
        }

    };

    public void setListener(AdEventCallback listener) {
        this.listener = listener;
    }

}
