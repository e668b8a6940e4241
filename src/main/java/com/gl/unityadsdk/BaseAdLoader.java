/*
 * Base for ad loaders that holds the context, config, signal and error handler. loadAd combines
 * the signal's query info with the config's ad string into an AdRequest and hands it to the
 * subclass's requestAd. Without a signal no request is made and a missing-query error goes to the
 * error handler.
 */
package com.gl.unityadsdk;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

public abstract class BaseAdLoader implements AdLoader {
    public Context context;
    public AdConfig adConfig;
    public SignalInfo signalInfo;
    public ErrorHandler errorHandler;

    public BaseAdLoader(Context context, AdConfig adConfig, SignalInfo signalInfo, ErrorHandler errorHandler) {
        this.context = context;
        this.adConfig = adConfig;
        this.signalInfo = signalInfo;
        this.errorHandler = errorHandler;
    }

    public void loadAd(AdEventCallback eventCallback) {
        if (signalInfo != null) {
            AdInfo adInfo = new AdInfo(signalInfo.getQueryInfo(), adConfig.getAdString());
            requestAd(eventCallback, new AdRequest.Builder().setAdInfo(adInfo).build());
        } else {
            // eventCallback is never invoked on this path.
            errorHandler.handleError(GmaAdError.missingQueryError(adConfig));
        }
    }

    public abstract void requestAd(AdEventCallback eventCallback, AdRequest adRequest);
}
