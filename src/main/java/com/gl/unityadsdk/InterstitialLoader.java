/*
 * Loads and shows one Google Mobile Ads interstitial for the ad unit in its AdConfig. The
 * constructor builds the ad and a listener wrapper. Each loadWithRequest attaches the wrapper's
 * listener, records the callback to notify on load, and starts the request. show reports a
 * not-loaded error to errorHandler instead of showing an unready ad.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialLoader extends AdLoaderBase {
    public InterstitialAd interstitialAd;
    public InterstitialListenerWrapper listenerWrapper;

    public InterstitialLoader(Context context,
                              AdSignalHolder signal,
                              AdConfig adConfig,
                              ErrorHandler handler,
                              InterstitialEventListener eventListener) {
        // The super call must set context and adConfig, because the next lines read them.
        super(context, adConfig, signal, handler);
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(this.adConfig.getAdUnitId());
        listenerWrapper = new InterstitialListenerWrapper(interstitialAd, eventListener);
    }

    @Override
    public void loadWithRequest(AdEventCallback callback, AdRequest request) {
        interstitialAd.setAdListener(listenerWrapper.getAdListener());
        listenerWrapper.setAdCallback(callback);
        interstitialAd.loadAd(request);
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            errorHandler.handleError(GmaAdError.notLoadedError(adConfig));
        }
    }
}
