/*
 * Drives the IronSource interstitial through the SDK's static methods. init registers the
 * listener, initializes the interstitial unit and starts the first load. The listener sets the
 * ready flag when an ad is ready and clears it when one opens. On close it loads the next ad and
 * passes showResult to the show listener.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSourceInterstitial extends BaseAdController {
  public void init(Activity activity, String appKey) {
    // 若活动为空，直接返回
    if (activity == null) {
      return;
    }
    // 设置插屏广告监听器，并初始化插屏广告SDK，最后加载插屏广告
    IronSource.setInterstitialListener(createListener(activity));
    IronSource.init(activity, appKey, IronSource.AD_UNIT.INTERSTITIAL);
    IronSource.loadInterstitial();
  }

  public final InterstitialListener createListener(Activity activity) {
    // 创建插屏广告监听器
    return new InterstitialListener() {
      @Override
      public void onInterstitialAdReady() {
        setAdReady(true);
        if (MainActivity.isDebug) {
          Toast.makeText(activity, "ISInterLoaded", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        // A failed load only shows a debug toast. No retry is scheduled here, and the ready flag
        // is left unchanged.
        if (MainActivity.isDebug) {
          Toast.makeText(activity, "ISInterFailed", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onInterstitialAdOpened() {
        setAdReady(false);
      }

      @Override
      public void onInterstitialAdClosed() {
        // The next load starts before the show listener is notified.
        reload(activity);
        if (getShowListener() != null) {
          getShowListener().onResult(showResult);
        }
      }

      @Override
      public void onInterstitialAdShowSucceeded() {}

      @Override
      public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {}

      @Override
      public void onInterstitialAdClicked() {}
    };
  }

  public void reload(Activity activity) {
    // 重新加载插屏广告
    IronSource.loadInterstitial();
  }

  @Override
  public void show(Activity activity) {
    // 判断插屏广告是否已准备好
    if (IronSource.isInterstitialReady()) {
      // 展示插屏广告
      IronSource.showInterstitial();
    }
  }
}
