package com.gl.unityadsdk;

import android.app.Activity;

import com.gl.unityadsdk.adlibrary.InterstitialAdCallBack;

import java.util.ArrayList;
import java.util.Random;

/**
 * The network ads and the ready list are static, so all instances share them. The getters create
 * the ads lazily.
 */
public class InterstitialManager {

    public static FacebookInterstitial facebookInterstitial;
    public static IronSourceInterstitial ironSourceInterstitial;
    public static UnityInterstitial unityInterstitial;
    public static PangleFullScreen pangleFullScreen;

    public static AdMobInterstitial adMobInterstitial;

    public static InterstitialAdCallBack callback;

  public static final ArrayList<Integer> pendingAdTypes = new ArrayList<>();

  // constructor
    public InterstitialManager() {
    }

    /**
     * Type codes: 0 AdMob, 1 Facebook, 5 Unity plus IronSource plus Pangle, 6 IronSource plus
     * Pangle, 8 Pangle. Any other code does nothing. Every network receives the same ID.
     */
    public void loadByType(Activity activity, int adType, String adUnitId) {

        switch (adType) {
            case 0: {
                getAdMobInterstitial().loadInterstitial(activity, adUnitId);

                break;
            }

            case 1: {
                getFacebookInterstitial().loadAd(activity, adUnitId);
                break;
            }

            case 6: {
                getIronSourceInterstitial().init(activity, adUnitId);
                getPangleFullScreen().loadAd(activity, adUnitId);
                break;
            }
            case 5: {
                getUnityInterstitial().init(activity, adUnitId);
                getIronSourceInterstitial().init(activity, adUnitId);
                getPangleFullScreen().loadAd(activity, adUnitId);
                break;
            }
          case 8: {
            getPangleFullScreen().loadAd(activity, adUnitId);
          }
          default: {
            break;
          }
        }
    }

    public final FacebookInterstitial getFacebookInterstitial() {
        if(facebookInterstitial == null) {
          facebookInterstitial = new FacebookInterstitial();
        }
        return facebookInterstitial;
    }

    public final IronSourceInterstitial getIronSourceInterstitial() {
      if (ironSourceInterstitial == null) {
        ironSourceInterstitial = new IronSourceInterstitial();
      }
      return ironSourceInterstitial;
    }

    public final PangleFullScreen getPangleFullScreen() {
      if (pangleFullScreen == null) {
        pangleFullScreen = new PangleFullScreen();
      }
      return pangleFullScreen;
    }

    public final UnityInterstitial getUnityInterstitial() {
      if (unityInterstitial == null) {
        unityInterstitial = new UnityInterstitial();
      }
      return unityInterstitial;
    }

    /**
     * Only ads that already exist take part. The shared list is emptied, then ready ads are
     * added to it and the others start a reload. List codes differ from loadByType's: 0 AdMob, 1
     * Facebook, 2 IronSource, 3 Unity, 4 Pangle.
     */
    public void showRandomAd(Activity activity) {
      pendingAdTypes.clear();

      // Check if Facebook is loaded and ready to show
      if ((facebookInterstitial != null) && (facebookInterstitial.isLoaded())) {
        if(pendingAdTypes != null) {
          pendingAdTypes.add(1);
        }
      } else {
        if(facebookInterstitial != null) {
          facebookInterstitial.reload(activity);
        }
      }

      // Check if AdMob is loaded and ready to show
      if ((adMobInterstitial != null) && (adMobInterstitial.isLoaded())) {
        if(pendingAdTypes != null) {
          pendingAdTypes.add(0);
        }
      }else {
        if(adMobInterstitial != null) {
          adMobInterstitial.resetAndLoad(activity);
        }
      }

      // Check if IronSource for Mediation is loaded and ready to show
      if ((ironSourceInterstitial != null) && (ironSourceInterstitial.isLoaded())) {
        if(pendingAdTypes != null) {
          pendingAdTypes.add(2);
        }
      } else {
        if(ironSourceInterstitial != null) {
          ironSourceInterstitial.reload(activity);
        }
      }

      // Check if Unity for Mediation is loaded and ready to show
      if ((unityInterstitial != null) && (unityInterstitial.isLoaded())) {
        if(pendingAdTypes != null) {
          pendingAdTypes.add(3);
        }
      } else {
        if(unityInterstitial != null) {
          unityInterstitial.reload(activity);
        }
      }

      // Check if Pangle for Mediation is loaded and ready to show
      if ((pangleFullScreen != null) && (pangleFullScreen.isLoaded())) {
        if(pendingAdTypes != null) {
          pendingAdTypes.add(4);
        }
      } else {
        if(pangleFullScreen != null) {
          pangleFullScreen.reload(activity);
        }
      }

      // Check if we have at least one ad ready of all requested and report an error if not
      if((null == pendingAdTypes) || pendingAdTypes.isEmpty()) {
        // callback must be set before this call whenever no ad is ready.
        callback.interstitialAdShowError("Error");
      }else{
        // Picks uniformly among the listed codes; with three listed, each has a one-in-three
        // chance.
        int adTypeIndex = new Random().nextInt(pendingAdTypes.size());
          showAdType(pendingAdTypes.get(adTypeIndex), activity);
          pendingAdTypes.remove(adTypeIndex);
      }
    }

  /**
   * An unknown code shows nothing. The completion listener is replaced on each show and forwards
   * only when callback is set.
   */
  public final void showAdType(int type, Activity activity) {

    BaseAdController adController = null;

    switch (type) {
      case 0:
        adController = getAdMobInterstitial();
        break;
      case 1:
        adController = getFacebookInterstitial();
        break;
      case 2:
        adController = getIronSourceInterstitial();
        break;
      case 3:
        adController = getUnityInterstitial();
        break;
      case 4:
        adController = getPangleFullScreen();
        break;
    }

    if(adController != null) {
      adController.setShowListener(result -> {
        if (callback != null) {
          callback.interstitialAdShowComplete();
        }
      });
      adController.show(activity);
    }
  }

  public final AdMobInterstitial getAdMobInterstitial() {
    if(adMobInterstitial == null) {  adMobInterstitial = new AdMobInterstitial(); }
    return adMobInterstitial;
  }

    public void setCallback(InterstitialAdCallBack callback)
    {
        InterstitialManager.callback = callback;
    }
}
