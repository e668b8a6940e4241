// Stand-in for the Audience Network SDK (an ad service, not rebuilt): what the interstitial and the rewarded video share. loadAd answers on the main looper: no
// placement id fails, any other loads; a shown ad is no longer loaded; a destroyed ad answers nothing more.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class FullScreenAd<L extends AdListener> implements Ad {
    public final String placementId;
    public L listener;
    public boolean loaded;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError(1001, "No placement id"));
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Runs the show events of a loaded ad, once. */
    abstract void showEvents();

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        post(this::showEvents);
        return true;
    }
}
