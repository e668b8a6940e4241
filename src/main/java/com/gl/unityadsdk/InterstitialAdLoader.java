/*
 * Interstitial loader built on the Google Mobile Ads InterstitialAd. The constructor creates the
 * ad for the config's unit id and wraps it with the caller's listener. requestAd attaches that
 * listener and the load callback, then loads. show displays the ad only once it has loaded, and
 * otherwise reports a not-loaded error.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdLoader extends BaseAdLoader {
    public InterstitialAd interstitialAd;
    public InterstitialListenerWrapper interstitialListener;

    public InterstitialAdLoader(Context context, SignalInfo signalInfo, AdConfig adConfig, ErrorHandler errorHandler, InterstitialEventListener eventListener) {
        super(context, adConfig,signalInfo, errorHandler);
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(this.adConfig.getAdUnitId());
        interstitialListener = new InterstitialListenerWrapper(this.interstitialAd,eventListener);
    }

    @Override
    public void requestAd(AdEventCallback callback, AdRequest request) {
        // The listener and callback are set before loadAd so events from this load reach them.
        interstitialAd.setAdListener( interstitialListener.getAdListener());
        interstitialListener.setAdCallback(callback);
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
