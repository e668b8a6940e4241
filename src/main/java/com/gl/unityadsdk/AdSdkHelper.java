/*
 * Front end that MainActivity uses to start the Facebook and Pangle SDKs and to load and show
 * rewarded, interstitial and banner ads. It creates one RewardAdManager, InterstitialManager and
 * BannerManager and forwards each load or show call to them. Every forwarding method casts its
 * Context to Activity, so callers must pass an Activity. The init methods read MainActivity's
 * static isDebug and sPangleAppId, so those must be set before they run, and each show method
 * installs the caller's callback before showing.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.gl.unityadsdk.adlibrary.InterstitialAdCallBack;
import com.gl.unityadsdk.adlibrary.RewardAdCallBack;
import com.ironsource.mediationsdk.IronSource;

public class AdSdkHelper {
    public RewardAdManager rewardAdHelper;
    public InterstitialManager interstitialAdHelper;
    public BannerManager bannerHelper;

    /**
     * The managers live as long as this helper, so state kept by one call, such as BannerManager's
     * bannerIds, is seen by later calls.
     */
    public AdSdkHelper(){
        rewardAdHelper = new RewardAdManager();
        interstitialAdHelper = new InterstitialManager();
        bannerHelper = new BannerManager();
    }

    public void initFacebookAds(Context context) {
        AudienceNetworkAds.initialize(context);
        // Test mode is switched on only if isDebug is already true when this runs; nothing here
        // ever switches it off.
        if(MainActivity.isDebug){
            AdSettings.setTestMode(true);
        }
    }

    /**
     * Empty, so MainActivity.initAdMobSdk, its only caller here, performs no SDK setup.
     */
    public void initMediationPlaceholder(Context context){}

    /*
    * Pangle广告初始化
    * */
    public void initPangleAds(final Context context) {
        if(MainActivity.isDebug)
        {
            Toast.makeText(context, "PangleInit id: " + MainActivity.sPangleAppId, Toast.LENGTH_SHORT).show();
        }
        // sPangleAppId must already hold the id; MainActivity.initPangleAdSdk assigns it just
        // before calling. Both callbacks only show debug toasts, and a failure is not retried.
        TTAdSdk.init(context, buildPangleConfig(MainActivity.sPangleAppId), new TTAdSdk.InitCallback() {
            public void success() {
                if(MainActivity.isDebug){ Toast.makeText(context, "PangleInit success", Toast.LENGTH_SHORT).show(); }
            }

            @Override
            public void fail(int code, String msg) {
                if(MainActivity.isDebug) Toast.makeText(context, "PangleInit fail " + msg + " code " + code, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
    * 加载激励广告
    * */
    public void loadReward(final Context context, final int rewardSource, final String adId) {
        // rewardSource selects the network and adId its unit.
        rewardAdHelper.loadByType((Activity) context, rewardSource, adId);
    }

    /**
     * Builds a new config on each call, with multi-process support turned off.
     */
    public final TTAdConfig buildPangleConfig(String pangleAppId) {
        return new TTAdConfig.Builder()
                .appId(pangleAppId)
                .supportMultiProcess(false)
                .coppa(1)// 0 不是 coppa 项目，1是coppa项目
                .build();
    }


    /*
    * 显示激励广告
    * */
    public void showRewardAd(Context context, RewardAdCallBack rewardAdCallBack) {
        // The callback is set before show so events from this show go to the new caller.
        rewardAdHelper.setCallBack(rewardAdCallBack);
        rewardAdHelper.show((Activity) context);
    }

    public void loadBanner(Context context, final FrameLayout frameLayout, int adSource, String code) {
        if(MainActivity.isDebug) {
            Toast.makeText(context, "fillBanner", Toast.LENGTH_SHORT).show();
            Log.e("bannerView", "fillBanner");
        }
        // The cast throws ClassCastException if context is not an Activity.
        bannerHelper.loadBanner((Activity) context, frameLayout, adSource, code);

    }

    public void showBanner(Context context, FrameLayout bannerView) {
        // Reloads every source recorded by BannerManager.loadBanner; before any load it does nothing.
        bannerHelper.reloadBanners((Activity) context, bannerView);
    }

    /**
     * 加载插屏广告
     */
    public void loadInterstitial(Context context, int adType, String adUnitId) {
        // adType selects the network and adUnitId its unit.
        interstitialAdHelper.loadByType((Activity) context, adType, adUnitId);
    }

    /**
     * 显示插屏广告
     */
    public void showInterstitialAd(Context context, InterstitialAdCallBack interstitialAdCallBack) {
        interstitialAdHelper.setCallback(interstitialAdCallBack);
        // As with rewards, the callback is installed before the ad is shown.
        interstitialAdHelper.showRandomAd((Activity) context);
    }


    public void setIronSourceCacheFlag() {
        // The dispatcher is set up before the metadata call, and any exception from setMetaData is
        // swallowed, so a failure there still leaves ThreadDispatcher initialised.
        ThreadDispatcher.ensureInitialized();
        try {
            IronSource.setMetaData("Facebook_IS_CacheFlag", "ALL");
        } catch (Exception e) {
        }
    }
}
