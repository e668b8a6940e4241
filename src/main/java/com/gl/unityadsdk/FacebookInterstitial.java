/*
 * Loads and shows a Facebook interstitial, reporting readiness and show results through the state
 * it inherits from BaseAdController. loadAd builds the ad and its listener only when they are
 * missing, then starts a load. The listener sets the ready flag on load and clears it when the
 * impression is logged. On dismissal or error it hands showResult to the show listener. Dismissal
 * also reloads for the placement kept in the static currentPlacement, so the next ad is already
 * requested when the caller learns the result.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Keeps one InterstitialAd and one listener. After each dismissal reload() destroys the ad, then
 * both are dropped and rebuilt.
 */
public class FacebookInterstitial extends BaseAdController {
    public InterstitialAd interstitialAd;
    public InterstitialAdListener adListener;
    /**
     * Static, so every instance shares it. It holds the placement of the last load that built a
     * new ad, and reload reads it.
     */
    public static String  currentPlacement;
    public void loadAd(Activity activity, String placementId) {
        if (activity == null) {
            return;
        }
        // An existing ad keeps its placement. placementId is recorded and used only when the ad is
        // null.
        if(interstitialAd == null){
            currentPlacement = placementId;
            // In debug mode the placement id gets a fixed debug prefix before the ad is created.
            if (MainActivity.isDebug) {
                // 创建 Facebook 插页式广告实例（调试模式）
                interstitialAd = new InterstitialAd(activity, "ID_HD_9_16_39S_APP_INSTALL#" +  placementId);
            } else {
                // 创建 Facebook 插页式广告实例（正式模式）
                interstitialAd = new InterstitialAd(activity,  placementId);
            }
        }
        if (adListener==null){
            createListener(activity);
        }
        // 使用监听器加载广告
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
    }

    public final void createListener(Activity activity){
        adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // 广告曝光时调用
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // 广告关闭时调用
                reload(activity);
                // reload runs first, so the next load is already requested before the show
                // listener is told the result.
                if (getShowListener()!=null){
                    getShowListener().onResult(showResult);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // 广告加载失败，记录错误信息
                reportError(adError.getErrorMessage(), AdSourceNames.facebookSourceName);
                if (getShowListener()!=null){
                    getShowListener().onResult(showResult);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // 广告加载成功，标记广告已准备好
                setAdReady(true);
                if (MainActivity.isDebug){
                    Toast.makeText(activity,"FBInterLoad",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // 广告被点击时调用
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // 广告展示日志记录时调用
                setAdReady(false);
            }
        };
    }

    public void reload(Activity activity) {
        // 重置广告和监听器
        if (interstitialAd != null) {
            // The ad is destroyed before its reference is dropped. loadAd then finds both fields
            // null and rebuilds the ad and the listener.
            interstitialAd.destroy();
        }
        interstitialAd = null;
        adListener = null;
        loadAd(activity, currentPlacement);
    }

    @Override
    public void show(Activity activity) {
        // 检查广告是否已加载并准备好显示
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // 显示广告
            interstitialAd.show();
        }
    }
}
