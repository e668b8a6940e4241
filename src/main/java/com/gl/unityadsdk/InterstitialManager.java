package com.gl.unityadsdk;

import android.app.Activity;

import com.gl.unityadsdk.adlibrary.InterstitialAdCallBack;

import java.util.ArrayList;
import java.util.Random;

/**
 * The network slots and the ready list are static, so all instances share them. The getters create
 * slots lazily.
 */
public class InterstitialManager {

    public static FacebookInterstitial slotOne;
    public static IronSourceInterstitial slotTwo;
    public static UnityInterstitial slotThree;
    public static PangleFullScreen slotFour;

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
    public void showByType(Activity activity, int adType, String adUnitId) {

        switch (adType) {
            case 0: {
                getAdMobInterstitial().loadInterstitial(activity, adUnitId);

                break;
            }

            case 1: {
                getSlotOne().loadAd(activity, adUnitId);
                break;
            }

            case 6: {
                getSlotTwo().init(activity, adUnitId);
                getSlotFour().loadAd(activity, adUnitId);
                break;
            }
            case 5: {
                getSlotThree().init(activity, adUnitId);
                getSlotTwo().init(activity, adUnitId);
                getSlotFour().loadAd(activity, adUnitId);
                break;
            }
          case 8: {
            getSlotFour().loadAd(activity, adUnitId);
          }
          default: {
            break;
          }
        }
    }

    public final FacebookInterstitial getSlotOne() {
        if(slotOne == null) {
          slotOne = new FacebookInterstitial();
        }
        return this.slotOne;
    }

    public final IronSourceInterstitial getSlotTwo() {
      if (slotTwo == null) {
        slotTwo = new IronSourceInterstitial();
      }
      return this.slotTwo;
    }

    public final PangleFullScreen getSlotFour() {
      if (slotFour == null) {
        slotFour = new PangleFullScreen();
      }
      return this.slotFour;
    }

    public final UnityInterstitial getSlotThree() {
      if (slotThree == null) {
        slotThree = new UnityInterstitial();
      }
      return this.slotThree;
    }

    /**
     * Only slots that already exist take part. The shared list is emptied, then ready slots are
     * added to it and the others start a reload. List codes differ from showByType's: 0 AdMob, 1
     * Facebook, 2 IronSource, 3 Unity, 4 Pangle.
     */
    public void showRandomAd(Activity activity) {
      pendingAdTypes.clear();

      // Check if Facebook is loaded and ready to show
      if ((slotOne != null) && (slotOne.isLoaded())) {
        if(pendingAdTypes != null) {
          pendingAdTypes.add(1);
        }
      } else {
        if(slotOne != null) {
          slotOne.reload(activity);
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
      if ((slotTwo != null) && (slotTwo.isLoaded())) {
        if(pendingAdTypes != null) {
          pendingAdTypes.add(2);
        }
      } else {
        if(slotTwo != null) {
          slotTwo.reload(activity);
        }
      }

      // Check if Unity for Mediation is loaded and ready to show
      if ((slotThree != null) && (slotThree.isLoaded())) {
        if(pendingAdTypes != null) {
          pendingAdTypes.add(3);
        }
      } else {
        if(slotThree != null) {
          slotThree.reload(activity);
        }
      }

      // Check if Pangle for Mediation is loaded and ready to show
      if ((slotFour != null) && (slotFour.isLoaded())) {
        if(pendingAdTypes != null) {
          pendingAdTypes.add(4);
        }
      } else {
        if(slotFour != null) {
          slotFour.reload(activity);
        }
      }

      // Check if we have at least one ad ready of all requested and report an error if not
      if((null == pendingAdTypes) || pendingAdTypes.isEmpty()) {
        // callback must be set before this call whenever no slot is ready.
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
        adController = getSlotOne();
        break;
      case 2:
        adController = getSlotTwo();
        break;
      case 3:
        adController = getSlotThree();
        break;
      case 4:
        adController = getSlotFour();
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
    return this.adMobInterstitial;
  }

    public void setCallback(InterstitialAdCallBack callback)
    {
        InterstitialManager.callback = callback;
    }
}
