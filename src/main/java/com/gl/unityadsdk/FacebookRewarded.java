/*
 * Loads and shows a rewarded video through the com.facebook.ads SDK. loadAd creates the ad and one
 * shared listener on demand. The listener marks readiness on load; on the impression it clears
 * readiness, starts a reload and dispatches startEvent. Completion dispatches successEvent, and
 * closing reports the show result to the show listener.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class FacebookRewarded extends BaseAdController {

    /**
     * Static, so it is shared by all instances; reloadAd passes it back to loadAd.
     */
    public static String placementId;

    public RewardedVideoAd rewardedVideoAd;
    public RewardedVideoAdListener videoAdListener;

    public void loadAd(Activity activity, String placementId) {
        if (activity != null) {
            // An existing ad object is reused and only reloaded; the placement is saved only when
            // a new ad object is created.
            if (rewardedVideoAd == null) {
                this.placementId = placementId;
                if (MainActivity.isDebug) {
                    // In debug mode a fixed prefix is added to the given placement id.
                    rewardedVideoAd = new RewardedVideoAd(activity, "VID_HD_16_9_15S_APP_INSTALL" + placementId);

                } else
                    rewardedVideoAd = new RewardedVideoAd(activity, placementId);
            }
            if (videoAdListener == null)
                createListener(activity);

            rewardedVideoAd.loadAd(
                    rewardedVideoAd.buildLoadAdConfig()
                            .withAdListener(videoAdListener)
                            .build());
        }
    }

    public final void createListener(Activity activity) {
        videoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                notifyAdError(adError.getErrorCode(), AdSourceNames.facebookSourceName);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                setAdReady(true);
                if (MainActivity.isDebug)
                    Toast.makeText(activity,"FBRewardLoad",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                setAdReady(false);
                // The reload starts here, before completion or close; because reloadAd nulls both
                // fields, loadAd builds a new ad and a new listener.
                reloadAd(activity);
                dispatch(startEvent, AdSourceNames.facebookSourceName);
            }

            @Override
            public void onRewardedVideoCompleted() {
                dispatch(successEvent, AdSourceNames.facebookSourceName);
            }

            @Override
            public void onRewardedVideoClosed() {
                if(getShowListener()!=null)
                    getShowListener().onResult(getShowResult());
            }
        };
    }

    public void reloadAd(Activity activity) {
        rewardedVideoAd = null;
        videoAdListener = null;
        loadAd(activity, placementId);
    }

    @Override
    public void show(Activity activity) {
        if (rewardedVideoAd != null && activity != null) {
            // Shows only a fully loaded ad; otherwise the call does nothing.
            if (rewardedVideoAd.isAdLoaded()) {
                if (videoAdListener == null) {
                    createListener(activity);
                }
                rewardedVideoAd.show();
            }
        }
    }

}
