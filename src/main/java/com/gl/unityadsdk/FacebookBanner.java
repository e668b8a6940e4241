/*
 * Loads a Facebook Audience Network banner into a static AdView that every instance shares and
 * reports the result through BaseBanner's handlers. loadBanner creates the view once with a
 * height-50 banner size, prefixing the placement id with a fixed tag in debug, then builds a fresh
 * listener and loads. On load the listener sets the ad source, passes the view to
 * loadSuccessHandler and marks the banner loaded. On error it reports the error, notifies
 * loadFailureHandler and clears the loaded flag.
 */
package com.gl.unityadsdk;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookBanner extends BaseBanner {

    public static AdView adView;
    public static AdListener adListener;

    public void loadBanner(Activity activity, String placementId)
    {

        // The placement id is fixed when the view is first created. Errors do not clear the view,
        // so later calls reuse it even when given a different id.
        if(adView == null)
        {

          if (MainActivity.isDebug) {
              adView =
                  new AdView(
                      activity, "IMG_16_9_LINK#" + placementId, AdSize.BANNER_HEIGHT_50);
          } else {
              adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
          }
        }
        // The listener is rebuilt on every load, so the handlers of the banner that loads get the view.
        createAdListener();
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    public static AdView getAdView() {
        return adView;
    }

    public final void createAdListener(){
        adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                reportError(adError, AdSourceNames.facebookSourceName);
                loadFailureHandler.notifyFailure();
                setLoaded(false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                setAdSource(AdSourceNames.facebookSourceName);
                loadSuccessHandler.notifySuccess(getAdView());
                setLoaded(true);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
    }
}
