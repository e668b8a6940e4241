package com.gl.unityadsdk;

import android.app.Activity;

import com.gl.unityadsdk.adlibrary.RewardAdCallBack;

import java.util.ArrayList;
import java.util.Random;

/**
 * RewardAdManager 类用于管理和显示多种类型的激励广告。
 */
public class RewardAdManager {

  /**
   * These are static, so every RewardAdManager shares the same ad instances.
   */
  public static AdmobRewarded admobRewarded;
  public static FacebookRewarded facebookRewarded;
  public static IronSourceRewarded ironSourceRewarded;
  public static UnityAdsRewarded unityAdsRewarded;
  public static PangleRewarded pangleRewarded;
  public RewardAdCallBack callBack;
  public ArrayList<Integer> adTypes = new ArrayList<>();

  /**
   * 根据广告类型加载相应的激励广告。
   *
   * @param activity 当前活动。
   * @param adType 广告类型。
   * @param placementId 广告位 ID。
   */
  public void loadByType(Activity activity, int adType, String placementId) {
    // Codes here are 0, 1, 5 (Unity), 6 (IronSource) and 8 (Pangle), unlike showTypedAd's 0–4. Any
    // other code does nothing.
    switch (adType) {
      case 0:
        // 加载 Google 激励广告。
        getAdmobRewarded().initAndLoad(activity, placementId);
        break;
      case 1:
        // 加载 Facebook 激励广告。
        getFacebookRewarded().loadAd(activity, placementId);
        break;
      case 6:
        // 加载 IronSource 激励广告。
        getIronSourceRewarded().initAndSetListener(activity, placementId);
        break;
      case 5:
        // 加载 Unity 激励广告。
        getUnityAdsRewarded().initAndLoad(activity, placementId);
        break;
      case 8:
        // 加载 Pangle 激励广告。
        getPangleRewarded().initAndLoad(activity, placementId);
        break;
    }
  }

  /**
   * 获取 Facebook 激励广告实例。
   *
   * @return Facebook 激励广告实例。
   */
  public final FacebookRewarded getFacebookRewarded() {
    if (facebookRewarded == null) {
      facebookRewarded = new FacebookRewarded();
    }
    return facebookRewarded;
  }

  /**
   * 获取 IronSource 激励广告实例。
   *
   * @return IronSource 激励广告实例。
   */
  public final IronSourceRewarded getIronSourceRewarded() {
    if (ironSourceRewarded == null) {
      ironSourceRewarded = new IronSourceRewarded();
    }
    return ironSourceRewarded;
  }

  /**
   * 获取 Pangle 激励广告实例。
   *
   * @return Pangle 激励广告实例。
   */
  public final PangleRewarded getPangleRewarded() {
    if (pangleRewarded == null) {
      pangleRewarded = new PangleRewarded();
    }
    return pangleRewarded;
  }

  /**
   * 获取 Unity 激励广告实例。
   *
   * @return Unity 激励广告实例。
   */
  public final UnityAdsRewarded getUnityAdsRewarded() {
    if (unityAdsRewarded == null) {
      unityAdsRewarded = new UnityAdsRewarded();
    }
    return unityAdsRewarded;
  }

  /**
   * 显示激励广告。
   *
   * @param activity 当前活动。
   */
  public void show(Activity activity) {
    // adTypes is emptied, then each created ad that is ready adds its showTypedAd code. Ads that
    // are not ready are reloaded instead.
    adTypes.clear();
    if (facebookRewarded != null) {
      if (facebookRewarded.isAdReady()) {
        adTypes.add(1);
      } else {
        facebookRewarded.reloadAd(activity);
      }
    }

    if (admobRewarded != null) {
      if (admobRewarded.isAdReady()) {
        adTypes.add(0);
      } else {
        admobRewarded.reloadAd(activity);
      }
    }

    if (unityAdsRewarded != null) {
      if (unityAdsRewarded.isAdReady()) {
        adTypes.add(3);
      } else {
        unityAdsRewarded.reloadAd(activity);
      }
    }

    if (ironSourceRewarded != null) {
      if (ironSourceRewarded.isAdReady()) {
        adTypes.add(2);
      } else {
        ironSourceRewarded.reloadAd(activity);
      }
    }

    if (pangleRewarded != null) {
      if (pangleRewarded.isAdReady()) {
        adTypes.add(4);
      } else {
        pangleRewarded.reloadAd(activity);
      }
    }
    // Picks one ready ad at random. With codes [1, 3] each has a 1 in 2 chance.
    if (!adTypes.isEmpty()) {
      // 创建 Random 对象用于生成随机数
      Random random = new Random();
      // 生成一个随机下标
      int randomIndex = random.nextInt(adTypes.size());
      // Only the shown code is removed afterwards. Other codes added in this call stay in adTypes
      // until the next call empties it.
      showTypedAd(adTypes.get(randomIndex), activity);
      // 移除该数据
      adTypes.remove(randomIndex);
    } else {
      // setCallBack must be called first, because a null callBack throws here.
      callBack.rewardAdShowError("error");
    }
  }

  /**
   * 显示激励广告。
   *
   * @param adType 广告类型。
   * @param activity 当前活动。
   */
  public final void showTypedAd(int adType, Activity activity) {
    BaseAdController owner = null;

    switch (adType) {
      case 0:
        owner = getAdmobRewarded();
        break;
      case 1:
        owner = getFacebookRewarded();
        break;
      case 2:
        owner = getIronSourceRewarded();
        break;
      case 3:
        owner = getUnityAdsRewarded();
        break;
      case 4:
        owner = getPangleRewarded();
        break;
    }

    if (owner != null) {
      // The listener is set just before show, so the result comes back to this manager.
      owner.setShowListener(this::onShowResult);
      owner.show(activity);
    }
  }

  /**
   * 广告显示结果回调。
   *
   * @param data 结果数据。
   */
  private void onShowResult(Integer data) {
    // startEvent reports "false" and successEvent "true". Any other code produces no callback.
    switch (data) {
      case BaseAdController.startEvent:
        callBack.rewardAdShowComplete("false");
        break;
      case BaseAdController.successEvent:
        callBack.rewardAdShowComplete("true");
        break;
    }
  }

  /**
   * 获取 Google 激励广告实例。
   *
   * @return Google 激励广告实例。
   */
  public final AdmobRewarded getAdmobRewarded() {
    if (admobRewarded == null) {
      admobRewarded = new AdmobRewarded();
    }
    return admobRewarded;
  }

  /**
   * 设置广告回调。
   *
   * @param callBack 广告回调。
   */
  public void setCallBack(RewardAdCallBack callBack) {
    this.callBack = callBack;
  }
}
