/*
 * Relays the full-screen events of a loaded interstitial back to the AdMobInterstitial that owns
 * it, reaching that owner and its activity through the load callback that created this object.
 * Showing the ad clears the owner's loaded flag, and dismissal reloads and then reports showResult
 * to any show listener.
 */
package com.gl.unityadsdk;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdMobFullScreenCallback extends FullScreenContentCallback {

  private final AdMobLoadCallback loadCallback;

  /**
   * The load callback is kept for its owner and activity fields, which dismissal needs in order to
   * reload.
   */
  public AdMobFullScreenCallback(AdMobLoadCallback loadCallback) {
    this.loadCallback = loadCallback;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    // Dismissal clears the shown ad and starts the next load before the show listener gets the
    // result.
    this.loadCallback.owner.resetAndLoad(this.loadCallback.activity);
    if(loadCallback.owner.getShowListener() != null) {
      loadCallback.owner.getShowListener().onResult(loadCallback.owner.showResult);
    }
    super.onAdDismissedFullScreenContent();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    super.onAdFailedToShowFullScreenContent(adError);
  }

  @Override
  public void onAdImpression() {
    super.onAdImpression();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    this.loadCallback.owner.setLoaded(false);
    super.onAdShowedFullScreenContent();
  }
}
