/*
 * Reacts to AdMob full-screen events for a rewarded ad loaded through AdmobRewardLoadCallback,
 * reaching the owning AdmobRewarded and the activity through that callback's fields. Showing
 * clears readiness and dispatches the start event, dismissal reports the show result and reloads,
 * and a show failure only clears readiness.
 */
package com.gl.unityadsdk;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdmobRewardFullScreenCallback extends FullScreenContentCallback {
    public final AdmobRewardLoadCallback loadCallback;
    public AdmobRewardFullScreenCallback (AdmobRewardLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if(loadCallback.owner.getShowListener()!=null)
            loadCallback.owner.getShowListener().onResult(loadCallback.owner.getShowResult());
        // The reload comes after the result report, so the listener gets the result of the ad just
        // closed before reloadAd clears the stored ad and starts a new load.
        loadCallback.owner.reloadAd(loadCallback.activity);
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.owner.setAdReady(false);
        super.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        loadCallback.owner.setAdReady(false);
        loadCallback.owner.dispatch(loadCallback.owner.startEvent, AdSourceNames.admobSourceName);
        super.onAdShowedFullScreenContent();
    }


}
