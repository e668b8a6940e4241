/*
 * Builds one AdMob banner view and loads it, reporting the outcome through handlers inherited from
 * BaseBanner. The view and listener are static, so every instance shares the same banner.
 * loadBanner creates the view once with the BANNER size and an ad unit id, and requestAd then
 * attaches a freshly built listener and loads. On load, the listener marks the banner loaded and
 * passes the view to loadSuccessHandler. On failure, it reports the error code, clears the shared
 * view and notifies loadFailureHandler, so the next loadBanner builds a new view; closing the ad
 * clears the loaded flag.
 */
package com.gl.unityadsdk;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;

public class AdMobBanner extends BaseBanner {

    /**
     * Null until the first loadBanner, and null again after a failed load.
     */
    public static AdView adView;
    public static AdListener adListener;

    public static AdView setAdView(AdView adView) {
        AdMobBanner.adView = adView;
        return adView;
    }

    public static AdView getAdView() {
        return adView;
    }

    public final void createAdListener()
    {
        adListener = new AdListener()
        {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                reportError(loadAdError.getCode(), AdSourceNames.admobSourceName);
                // Clearing the view makes the next loadBanner create a new AdView instead of
                // reusing this one.
                AdMobBanner.setAdView(null);
                loadFailureHandler.notifyFailure();
                super.onAdFailedToLoad(loadAdError);

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                setLoaded(false);
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {

                setLoaded(true);
                loadSuccessHandler.notifySuccess(getAdView());

                super.onAdLoaded();
            }
        };
    }

    public void loadBanner(int adFormat, Activity activity, String adUnitId)
    {
        // The size and ad unit id are set only when the view is first created, so a later call
        // with a different adUnitId reuses the existing view and its old id.
        if(adView == null)
        {
            adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);

            if (MainActivity.isDebug) {
              adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            } else {
              adView.setAdUnitId(adUnitId);
            }

        }
        requestAd(adFormat, activity);
    }

    /**
     * Needs adView to be non-null, since it is dereferenced at once, so loadBanner must have run
     * first.
     */
    public final void requestAd(int adFormat, Activity activity) {

        // The listener is rebuilt on every request, so the handlers of the banner that loads get the view.
        createAdListener();

        adView.setAdListener(adListener);

        AdRequest adRequest;

        if (MainActivity.isDebug) {
            //Create an ad request
            adRequest = new AdRequest.Builder().build();
            List<String> testDevices = Arrays.asList("831592090BB51D8BA4AAC6C53E4FAE4B");
            RequestConfiguration requestConfiguration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
            // In debug, the fixed device id list is set as the global MobileAds request
            // configuration, so it also applies to every later request.
            MobileAds.setRequestConfiguration(requestConfiguration);
        } else {
            //Create an ad request
            adRequest = new AdRequest.Builder().build();
        }
        //Load ad in the AdView object
        adView.loadAd(adRequest);
    }
}
