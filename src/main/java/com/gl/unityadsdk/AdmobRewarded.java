/*
 * Loads and shows an AdMob rewarded ad. initAndLoad sets the test device list and posts a load
 * through ThreadDispatcher, and AdmobRewardLoadCallback stores the result in rewardedAd. show
 * posts a display that dispatches successEvent when the user earns the reward. After dismissal the
 * full-screen callback calls reloadAd, which clears the ad and starts the cycle again with the
 * saved placementId.
 */
package com.gl.unityadsdk;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Arrays;

public class AdmobRewarded extends BaseAdController {

    /**
     * Static, so every instance shares the last placement id passed to initAndLoad; reloadAd reads
     * it.
     */
    public static String placementId;

    public RewardedAd rewardedAd;

    public void initAndLoad(final Activity activity, final String placementId) {
        // Null or empty input returns before any state changes, so a reload with no saved id does
        // nothing.
        if (activity == null || placementId == null || placementId.equals("")) {
            return;
        }
        this.placementId = placementId;
        //test_mode
        String deviceId = "A5BBBA7D10421B8E7EDCD87B2CA14886";
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(deviceId))
                        .build()
        );


        ThreadDispatcher.post(new Runnable() {
            @Override
            public void run() {

                if (MainActivity.isDebug) {
                    // In debug mode the fixed ad unit id replaces the given placement; the saved
                    // placementId is unchanged.
                    loadAd(activity, "ca-app-pub-3940256099942544/5224354917");//test_rewarded_id
                } else {
                    loadAd(activity, placementId);
                }
            }
        });


    }

    @Override
    public void show(Activity activity) {
        if (rewardedAd != null && activity != null) {
            ThreadDispatcher.post(() -> showAd(activity));
        }
    }

    public final void loadAd(Activity activity, String placementId) {
        RewardedAd.load(activity, placementId,
                new AdRequest.Builder().build(),
                new AdmobRewardLoadCallback(this, activity));
    }

    public void reloadAd(Activity activity) {
        // Cleared first, so show does nothing until the next load succeeds.
        rewardedAd = null;
        initAndLoad(activity, placementId);
    }

    public RewardedAd getRewardedAd() {
        return rewardedAd;
    }

    public void setRewardedAd(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    private void showAd(Activity activity) {
        // The reward listener only dispatches successEvent. Dismissal and reload are handled in
        // AdmobRewardFullScreenCallback.
        rewardedAd.show(activity, (rewardItem) -> onUserEarnedReward(rewardItem));
    }

    private void onUserEarnedReward(RewardItem rewardItem) {
        dispatch(successEvent, AdSourceNames.admobSourceName);
    }

}
