/*
 * Loads and shows a Pangle full-screen video ad, initializing the SDK on demand. loadAd builds the
 * ad native, load listener and ad slot only when they are missing. It then loads at once if the
 * SDK is initialized; otherwise it starts init with a callback that loads on success. A loaded ad
 * is kept in fullScreenAd and marks the controller ready. show attaches one reused interaction
 * listener. When the ad appears, ready is cleared and a new load begins for the static
 * placementId; when it closes, showResult goes to the show listener.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class PangleFullScreen extends BaseAdController {
  // 广告对象和监听器
  public TTFullScreenVideoAd fullScreenAd;
  public TTAdNative adNative;
  public TTAdNative.FullScreenVideoAdListener adListener;

  public AdSlot adSlot;
  public TTAdSdk.InitCallback initCallback;
  public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
  /**
   * Static, so all instances share it, and reload reuses it.
   */
  public static String placementId;

  public final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener createInteractionListener(Activity activity) {
    // 创建一个交互监听器
    return
        new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

          @Override
          public void onAdShow() {
            // 广告展示时的回调
            setAdReady(false);
            // Reloading when the ad starts showing, rather than when it closes, lets the next ad
            // load while this one plays.
            reload(activity);
          }

          @Override
          public void onAdVideoBarClick() {
            // 点击广告栏的回调
          }

          @Override
          public void onAdClose() {
            // 广告关闭时的回调
            if (getShowListener() != null) {
              getShowListener().onResult(showResult);
            }
          }

          @Override
          public void onVideoComplete() {
            // 广告播放完成时的回调
          }

          @Override
          public void onSkippedVideo() {
            // 用户跳过广告时的回调
          }
        };
  }

  public final TTAdConfig createConfig() {
    // 创建广告配置
    return new TTAdConfig.Builder()
        .appId(MainActivity.sPangleAppId)
        .supportMultiProcess(false) // 不支持多进程
        .coppa(1) // 设置 COPPA 标记
        .build();
  }

  public final TTAdSdk.InitCallback createInitCallback() {
    // 创建一个初始化回调对象
    return new TTAdSdk.InitCallback() {

      @Override
      public void success() {
        // 初始化成功时加载广告
        adNative.loadFullScreenVideoAd(adSlot, adListener);
      }

      @Override
      public void fail(int code, String msg) {
        // 初始化失败时的回调
      }
    };
  }

  public final TTAdNative.FullScreenVideoAdListener createLoadListener(Activity activity) {
    // 创建一个广告加载监听器
    return
        new TTAdNative.FullScreenVideoAdListener() {

          @Override
          public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            // 广告加载成功时的回调
            if (ttFullScreenVideoAd != null) {
              // 应用成功加载的全屏视频广告对象
              fullScreenAd = ttFullScreenVideoAd;
              // 标记广告可用于显示
              setAdReady(true);
            }
          }

          @Override
          public void onError(int code, String message) {
            // 广告加载失败时的回调
          }

          @Override
          public void onFullScreenVideoCached() {
            // 缓存广告完成时的回调
          }
        };
  }

  public void loadAd(Activity activity, String placementId) {
    // 若活动或广告ID为空，直接返回
    if (activity == null || placementId== null  || placementId.equals("")) {
      return;
    }
    // 保存当前广告位ID
    PangleFullScreen.placementId = placementId;
    // 若未创建adNative，则创建
    if (adNative == null) {
      adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }
    // 若未创建adListener，则创建
    if (adListener == null) {
      adListener = createLoadListener(activity);
    }

    // 若未创建adSlot，则创建
    if (adSlot == null) {
      // The slot is built once. Its code id comes from the placementId of the call that built it.
      adSlot = new AdSlot.Builder().setCodeId(placementId).build();
    }

    // 调试模式下显示加载消息
    if (MainActivity.isDebug) {
      Toast.makeText(activity, "PangleLoadInter " + "placementId " + placementId, Toast.LENGTH_SHORT).show();
    }

    // 若已初始化成功，则加载广告
    if (TTAdSdk.isInitSuccess()) {
      adNative.loadFullScreenVideoAd(adSlot, adListener);
    } else {
      // 若未创建initCallback，则创建
      if (initCallback == null) {
        // The init callback is created once and reused for every init attempt.
        initCallback = createInitCallback();
      }
      // 初始化SDK并传入初始化回调函数和广告配置
      TTAdSdk.init(activity, createConfig(), initCallback);
    }
  }

  public void reload(Activity activity) {
    // 调用loadAd方法重新加载当前广告位ID的广告
    loadAd(activity, placementId);
  }

  @Override
  public void show(Activity activity) {
    // Without a loaded ad nothing is shown, and the show listener is not notified.
    if (fullScreenAd == null || activity == null) {
      return;
    }

    if (interactionListener == null) {
      // Created on the first show and reused afterwards, so its reloads use the activity passed to
      // that first show.
      interactionListener = createInteractionListener(activity);
    }
    // 设置全屏视频广告交互监听器
    fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
    // 展示全屏视频广告
    fullScreenAd.showFullScreenVideoAd(activity);
  }
}
