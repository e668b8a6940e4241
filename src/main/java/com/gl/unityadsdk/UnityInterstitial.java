/*
 * Loads and shows a Unity Ads interstitial for one placement, initializing the SDK first when
 * needed. init records the placement in a static field. It then either loads at once or starts SDK
 * initialization, whose listener loads on completion. The load listener marks the controller ready
 * only for that placement. show reuses one show listener: when a show starts, ready is cleared and
 * init runs again to fetch the next ad. When the show completes, showResult goes to the show
 * listener.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityInterstitial extends BaseAdController {
  public IUnityAdsLoadListener loadListener;
  public IUnityAdsInitializationListener initListener;
  public IUnityAdsShowListener showListener;
  /**
   * Static, and also written through this in init, so all instances share the last placement
   * passed to init.
   */
  public static String  placementId;

  public final IUnityAdsShowListener createShowListener(Activity activity) {
    return new IUnityAdsShowListener() {
      @Override
      public void onUnityAdsShowFailure(
          String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Only the error's ordinal is reported, and the show listener is not called on a show
        // failure.
        reportError(error.ordinal(), AdSourceNames.unitySourceName);
      }

      @Override
      public void onUnityAdsShowStart(String placementId) {
        setAdReady(false);
        // Reloading when the show starts lets the next ad load while this one plays.
        reload(activity);
      }

      @Override
      public void onUnityAdsShowClick(String placementId) {}

      @Override
      public void onUnityAdsShowComplete(
          String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (getShowListener() != null) {
          getShowListener().onResult(showResult);
        }
        if (MainActivity.isDebug) {
          Toast.makeText(activity, "completedUnityAds", Toast.LENGTH_SHORT).show();
        }
      }
    };
  }

  public final IUnityAdsInitializationListener createInitListener(Activity activity) {
    return new IUnityAdsInitializationListener() {
      @Override
      public void onInitializationComplete() {
        loadInterstitial(activity);
      }

      @Override
      public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {}
    };
  }

  public final IUnityAdsLoadListener createLoadListener(Activity activity) {
    // 创建一个 UnityAds 广告加载监听器
    return
        new IUnityAdsLoadListener() {

          @Override
          public void onUnityAdsAdLoaded(String placementId) {
            // 当广告加载成功时的回调，此处判断广告 ID 是否与目标广告 ID 相同，若相同则进行下一步操作
            if (placementId.equals(getPlacementId())) {
              markReady();
            }
          }

          private void markReady() {
            setAdReady(true);
            if (MainActivity.isDebug) {
              Toast.makeText(activity, "UnityAdsInterReady", Toast.LENGTH_SHORT).show();
            }
          }

          @Override
          public void onUnityAdsFailedToLoad(
              String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // 当广告加载失败时，可以根据具体的错误信息进行处理
            if (MainActivity.isDebug) {
              Toast.makeText(
                  activity, "onUnityAdsFailedToLoad" + error.name(), Toast.LENGTH_SHORT)
                  .show();
            }
          }
        };
  }

  public final void loadInterstitial(Activity activity) {
    // 加载 UnityAds 的插屏广告，根据具体需求加载指定广告 ID 的广告
    if (MainActivity.isDebug) {
      Toast.makeText(activity, "UnityLoadInter " + "placementId " + placementId, Toast.LENGTH_SHORT).show();
    }

    if (loadListener == null) {
      loadListener = createLoadListener(activity);
    }

    // Uses the static placementId, which init sets before calling this method.
    UnityAds.load(placementId, loadListener);
  }

  public void reload(Activity activity) {
    // 重新加载广告
    if (MainActivity.isDebug) {
      Toast.makeText(activity, "reloadUnityInterAds", Toast.LENGTH_SHORT).show();
    }
    // 初始化广告，并加载指定广告 ID 的广告
    init(activity, placementId);
  }

  public void init(Activity activity, String placementId) {
    // 若活动或广告ID为空，直接返回
    if (activity == null || placementId == null || placementId.equals("")) {
      return;
    }
    // 保存当前广告位ID
    this.placementId = placementId;

    // 若Unity Ads已经初始化成功，则直接加载广告
    if (UnityAds.isInitialized()) {
      loadInterstitial(activity);
    } else {
      // 若未设置Unity Ads应用ID，抛出异常
      if (TextUtils.isEmpty(MainActivity.sUnityAppId)) {
        // The app id is checked only when the SDK is not yet initialized. If it is missing, init
        // throws at this point.
        throw new RuntimeException("Unity Ads 未初始化！");
      }
      // 若未创建initListener，则创建
      if (initListener == null) {
        // Created once, so it keeps the activity of the first init that needed SDK initialization.
        initListener = createInitListener(activity);
      }
      // 初始化Unity Ads
      UnityAds.initialize(activity, MainActivity.sUnityAppId, initListener);
    }
  }

  @Override
  public void show(Activity activity) {
    // 显示广告
   if (showListener==null){
     // Created on the first show and reused afterwards, so its reloads use the activity passed to
     // that first show.
     showListener = createShowListener(activity);
   }
    // No readiness check is made before calling the SDK, unlike the Facebook, IronSource and
    // Pangle controllers.
    UnityAds.show(activity, placementId, showListener);
  }

  public static String getPlacementId() {
    // 获取指定的插屏广告 ID
    return placementId;
  }
}
