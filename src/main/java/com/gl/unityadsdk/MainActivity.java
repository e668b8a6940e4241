/*
 * Activity whose public methods initialise the ad networks, load and show interstitial, rewarded
 * and banner ads, and store or read the display notch height. App ids and the debug flag live in
 * static fields that AdSdkHelper reads, and ad work is forwarded to a single AdSdkHelper. The
 * banner, interstitial and reward-show methods post their work through ThreadDispatcher, so
 * initAdSdk must run first. The banner container is one FrameLayout created on demand, and
 * isReloadBanner records that hiddenBanner emptied it so that showBanner knows to load again.
 */
package com.gl.unityadsdk;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.gl.unityadsdk.adlibrary.InterstitialAdCallBack;
import com.gl.unityadsdk.adlibrary.RewardAdCallBack;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public final class MainActivity extends UnityPlayerActivity {
    /**
     * Written only by initAdSdk and read by other classes through MainActivity.isDebug.
     */
    public static boolean isDebug;
    public static String sUnityAppId;
    public static String sPangleAppId;
    public static String ironSourceId;
    public static String packName;
    private final AdSdkHelper helper = new AdSdkHelper();
    private FrameLayout bannerView = null;
    /**
     * Set to true only in hiddenBanner and never reset, so after the first hide every showBanner
     * that finds an empty container reloads.
     */
    private Boolean isReloadBanner = false;

    public int getNotchInScreenResult() {
        if (isDebug) {
            Toast.makeText(UnityPlayer.currentActivity, "get" + PrefsUtil.get(UnityPlayer.currentActivity, "NotchInScreenHeight", 0), Toast.LENGTH_SHORT).show();
        }
        // Returns the height stored by setNotchInScreenResult, or the default 0 if nothing has
        // been stored.
        return (int) PrefsUtil.get(UnityPlayer.currentActivity, "NotchInScreenHeight", 0);
    }

    public void hiddenBanner() {
        ThreadDispatcher.post(new Runnable() {
            public void run() {
                // Acts only on a visible container, so hiding twice, or before initBanner, does
                // nothing.
                if (MainActivity.this.bannerView == null || MainActivity.this.bannerView.getVisibility() != View.VISIBLE) {
                    return;
                }
                // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
                MainActivity.this.bannerView.setVisibility(View.GONE);
                MainActivity.this.isReloadBanner = true;
                // The ad view is discarded, not just hidden, so it must be loaded again when
                // shown.
                if (MainActivity.this.bannerView.getChildCount() >= 1) {
                    MainActivity.this.bannerView.removeAllViews();
                }
            }
        });
    }

    public void initAdMobSdk() {
        helper.initMediationPlaceholder(UnityPlayer.currentActivity);
    }

    public void initAdSdk(boolean debug) {
        packName = UnityPlayer.currentActivity.getPackageName();
        // The debug parameter is tested because isDebug is not assigned until the end of this
        // method.
        if (debug) {
            Toast.makeText(UnityPlayer.currentActivity, "" + UnityPlayer.currentActivity.getPackageName(), Toast.LENGTH_SHORT).show();
        }
        // This call also runs ThreadDispatcher.ensureInitialized(). It must happen before any method here that
        // posts through ThreadDispatcher.
        helper.setIronSourceCacheFlag();
        // Assigned after the IronSource call, so code running during that call still sees the
        // previous value.
        isDebug = debug;
    }

    /**
     * The container is created once, attached full width at the bottom of the decor view, and
     * reused by later calls. adSource picks the network (0, 1 or 8 in BannerManager) and code is
     * its unit code.
     */
    public void initBanner(final int adSource, final String code) {
        ThreadDispatcher.post(() -> {
            // Only the first call creates and attaches the container; later calls reuse it.
            if (MainActivity.this.bannerView == null) {
                MainActivity.this.bannerView = new FrameLayout(UnityPlayer.currentActivity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.bottomMargin = 0;
                MainActivity.this.bannerView.setLayoutParams(layoutParams);
                MainActivity.this.bannerView.setBackgroundColor(Color.TRANSPARENT);
                ((ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView()).addView(MainActivity.this.bannerView);
            }
            // The new banner loads into a hidden container and appears only after showBanner,
            // which acts only on a GONE container.
            MainActivity.this.bannerView.setVisibility(View.GONE);
            if (MainActivity.this.bannerView.getChildCount() >= 1) {
                MainActivity.this.bannerView.removeAllViews();
            }
            // Example: initBanner then showBanner before the load finishes makes the empty
            // container visible without reloading (isReloadBanner is false); the banner appears
            // when onViewReady adds its view.
            MainActivity.this.helper.loadBanner(UnityPlayer.currentActivity, MainActivity.this.bannerView, adSource, code);
        });
    }

    public void initFaceBookSdk() {
        helper.initFacebookAds(UnityPlayer.currentActivity);
    }

    public void initInterPage(int adType, String adUnitId) {
        ThreadDispatcher.post(() -> MainActivity.this.helper.loadInterstitial(UnityPlayer.currentActivity, adType, adUnitId));
    }

    public void initIronSourceSdk(String appKey) {
        // Only stores the key; nothing in this class initialises IronSource with it.
        ironSourceId = appKey;
    }

    public void initPangleAdSdk(String appId) {
        // Must be assigned before initPangleAds, which reads sPangleAppId.
        sPangleAppId = appId;
        helper.initPangleAds(UnityPlayer.currentActivity);
    }

    public void initRewardAd(int rewardSource, String adId) {
        // Unlike the other ad calls this is not posted, so it runs on the calling thread.
        helper.loadReward(UnityPlayer.currentActivity, rewardSource, adId);
    }

    public void initUnityAdSdk(String appId) {
        // Only stores the id and, in debug, shows it; no SDK call is made here.
        sUnityAppId = appId;
        if (isDebug) {
            Toast.makeText(UnityPlayer.currentActivity, "UnityInit + appid" + sUnityAppId, Toast.LENGTH_SHORT).show();
        }
    }

    public void removeBanner() {
        ThreadDispatcher.post(new Runnable() {
            public void run() {
                if (MainActivity.this.bannerView == null) {
                    return;
                }
                if (MainActivity.this.bannerView.getChildCount() >= 1) {
                    MainActivity.this.bannerView.removeAllViews();
                }
                // isReloadBanner is left unchanged, so if it is still false a later showBanner
                // shows an empty container and loads nothing.
                MainActivity.this.bannerView.setVisibility(View.GONE);
            }
        });
    }

    public void setNotchInScreenResult() {
        NotchDetectorProvider.getInstance().detectNotch(UnityPlayer.currentActivity, new NotchDetector.ResultCallback() {
            @Override
            public void onResult(NotchDetector.NotchResult result) {
                if (result.hasNotch) {
                    // Each rect overwrites the previous value, so the last one wins. Example:
                    // bottoms 80 then 120 store 120.
                    for (Rect rect : result.rects) {
                        PrefsUtil.put(UnityPlayer.currentActivity, "NotchInScreenHeight", rect.bottom);
                        if (MainActivity.isDebug) {
                            Toast.makeText(UnityPlayer.currentActivity, "set " + rect.bottom, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Writing 0 explicitly replaces any height stored earlier.
                    PrefsUtil.put(UnityPlayer.currentActivity, "NotchInScreenHeight", 0);
                    if (MainActivity.isDebug) {
                        Toast.makeText(UnityPlayer.currentActivity, "set 000", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void showBanner() {
        ThreadDispatcher.post(new Runnable() {
            public void run() {
                // A VISIBLE or INVISIBLE container is left alone; only GONE is shown.
                if (MainActivity.this.bannerView == null || MainActivity.this.bannerView.getVisibility() != View.GONE) {
                    return;
                }
                MainActivity.this.bannerView.setVisibility(View.VISIBLE);
                // A reload happens only if hiddenBanner emptied the container at some point and
                // nothing has been added since.
                if (MainActivity.this.bannerView.getChildCount() == 0 && MainActivity.this.isReloadBanner) {
                    MainActivity.this.helper.showBanner(UnityPlayer.currentActivity, MainActivity.this.bannerView);
                }
            }
        });
    }

    public void showInterPage(InterstitialAdCallBack interstitialAdCallBack) {
        ThreadDispatcher.post(() -> MainActivity.this.helper.showInterstitialAd(UnityPlayer.currentActivity, interstitialAdCallBack));
    }

    public void startRewardAd(RewardAdCallBack rewardAdCallBack) {
        ThreadDispatcher.post(() -> MainActivity.this.helper.showRewardAd(UnityPlayer.currentActivity, rewardAdCallBack));
    }
}
