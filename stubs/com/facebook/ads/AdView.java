// Stand-in for the Audience Network SDK (an ad service, not rebuilt): a banner view. loadAd takes the config built with
// buildLoadAdConfig().withAdListener(...).build() and answers its listener on the main looper: no placement id fails, any other
// loads and sizes the view.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                config.listener.onError(this, new AdError(1001, "No placement id"));
                return;
            }
            setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
            config.listener.onAdLoaded(this);
        });
    }
}
