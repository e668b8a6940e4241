/*
 * Receives the outcome of an AdMob rewarded load for an AdmobRewarded owner. On success it stores
 * the ad, attaches a full-screen callback built from this same object, and marks the owner ready.
 * On failure it clears the stored ad and reports the error code under the AdMob source name.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobRewardLoadCallback extends RewardedAdLoadCallback {
    public final AdmobRewarded owner;
    public final Activity activity;
    public AdmobRewardLoadCallback(AdmobRewarded owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        owner.setRewardedAd(ad);
        // Must follow setRewardedAd, because it reads the ad back from the owner.
        owner.getRewardedAd().setFullScreenContentCallback(new AdmobRewardFullScreenCallback(this));
        owner.setAdReady(true);
        if (MainActivity.isDebug)
            Toast.makeText(activity, "AdMobRewardLoad", Toast.LENGTH_SHORT).show();
        super.onAdLoaded(ad);

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.setRewardedAd(null);
        owner.notifyAdError(loadAdError.getCode(), AdSourceNames.admobSourceName);
        super.onAdFailedToLoad(loadAdError);
    }


}
