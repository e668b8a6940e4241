/*
 * Loads and shows an AdMob interstitial, keeping the loaded ad in a field that AdMobLoadCallback
 * fills. loadInterstitial checks its inputs, saves the unit id and posts the load to the main
 * thread; in debug a fixed unit id replaces the given one. show posts interstitialAd.show to the
 * main thread only when an ad is held. resetAndLoad drops the held ad and reloads with the saved
 * id, and both dismissal and InterstitialManager call it.
 */
package com.gl.unityadsdk;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdMobInterstitial  extends BaseAdController {

    public InterstitialAd interstitialAd;

    public AdMobInterstitial() { }

    /**
     * Static, so resetAndLoad reloads whatever id any instance last passed to loadInterstitial; it
     * is written through this, which Java allows for static fields.
     */
    public static String adUnitId;

    private void loadAdUnit(Activity activity, String adUnitId)
    {
        if (MainActivity.isDebug) {
              loadAd(activity, "ca-app-pub-3940256099942544/1033173712");
        } else {
              loadAd(activity, adUnitId);
        }
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public InterstitialAd setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    public void loadInterstitial(Activity activity, String adUnitId) {

        // A null activity, a null id or an empty id returns without loading and without updating
        // the saved id.
        if((null == activity) || (null == adUnitId) || (adUnitId.equals("")))
        {
            return;
        }

        this.adUnitId = adUnitId;

        ThreadDispatcher.postToMain(() ->loadAdUnit(activity, adUnitId));
    }

    public void resetAndLoad(Activity activity)
    {
        this.interstitialAd = null;
        this.loadInterstitial(activity, this.adUnitId);
    }

    public final void loadAd(Activity activity, String adUnitId)
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adUnitId, adRequest, new AdMobLoadCallback(this, activity));
    }

    private void showLoaded(Activity activity)
    {
        interstitialAd.show(activity);
    }

    /**
     * This method called from InterstitialManager class
     */
    @Override
    public void show(Activity activity) {

        // With no held ad, nothing is shown and no show listener is called.
        if ((interstitialAd == null) || (activity == null)) {
            return;
        }

        // interstitialAd is read again on the main thread when the posted task runs, not at the
        // check above.
        ThreadDispatcher.postToMain(() -> showLoaded(activity));
    }
}
