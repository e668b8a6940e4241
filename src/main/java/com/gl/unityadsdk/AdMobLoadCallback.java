/*
 * Receives the result of one interstitial load for an AdMobInterstitial. On success it stores the
 * ad in the owner, attaches a full-screen callback that carries this object, and marks the owner
 * loaded, with a short toast in debug. On failure it clears the owner's ad, reports the error and
 * passes showResult to any show listener.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobLoadCallback extends InterstitialAdLoadCallback {

  final AdMobInterstitial owner;
  final Activity activity;

  public AdMobLoadCallback(AdMobInterstitial owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public void onAdLoaded(InterstitialAd ad) {
      owner.setInterstitialAd(ad);
      // The full-screen callback gets this object, so dismissal can reload through the same owner
      // and activity.
      owner.getInterstitialAd().setFullScreenContentCallback(new AdMobFullScreenCallback(this));
      owner.setLoaded(true);

      if(MainActivity.isDebug)
      {
          Toast.makeText(activity, "AdMobInterLoad", Toast.LENGTH_SHORT).show();
      }
      super.onAdLoaded(ad);

  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    // The ad is cleared before reporting, so show does nothing, and the show listener still gets
    // the result.
    owner.setInterstitialAd(null);
    owner.reportError(loadAdError, AdSourceNames.admobSourceName);
    if(owner.getShowListener() != null) {
      owner.getShowListener().onResult(owner.showResult);
    }
  }
}
