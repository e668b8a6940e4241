/*
 * Loads a banner from one of three networks into a given FrameLayout and remembers the unit code
 * used for each source so reloadBanners can load them again. loadBanner picks the network by
 * adSource (0, 1 or 8), replaces that network's banner object with a new one, starts its load, and
 * puts the banner's view into the container once the banner reports it. Any exception during
 * loadBanner is printed and swallowed.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class BannerManager {
    public AdMobBanner admobBanner;
    public FacebookBanner facebookBanner;
    public PangleBanner pangleBanner;
    /**
     * Created on first use; maps each adSource to the first code it was loaded with.
     */
    public HashMap<Integer,String> bannerIds;

    public BannerManager() {
    }

    public void loadBanner(Activity activity, final FrameLayout frameLayout, final int adSource, String code) {
        BannerAd bannerAd;

        try {
            if(bannerIds == null) {
                bannerIds = new HashMap<>();
            }
            // Only the first code per source is kept. Example: loadBanner(…, 0, "A") then
            // loadBanner(…, 0, "B") loads "B" but leaves {0: "A"}, so reloadBanners loads "A".
            if(!bannerIds.containsKey(adSource)) {
                bannerIds.put(adSource, code);
            }

            switch (adSource)
            {
                case 0:
                    bannerAd = getAdMobBanner(activity, code);
                    break;
                case 1:
                    bannerAd = getFacebookBanner(activity, code);
                    break;
                case 8:
                    bannerAd = getPangleBanner(activity, code);
                    break;
                // An unknown source loads nothing, but its code was already stored above, so every
                // reloadBanners call retries it and again loads nothing.
                default:
                    bannerAd = null;
                    break;
            }

            if (bannerAd != null) {
                    bannerAd.setEventListener(new BannerAd.BannerEventListener() {
                        @Override
                        public void onEvent() {
                        }
                    });

                    bannerAd.setViewListener(new BannerAd.ViewListener() {
                        @Override
                        public void onViewReady(ViewGroup view) {
                            // The new view replaces whatever the container held, so it shows at
                            // most one banner at a time.
                            if (frameLayout.getChildCount() >= 1) {
                                frameLayout.removeAllViews();
                            }
                            frameLayout.addView(view);
                        }
                    });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final BannerAd getAdMobBanner(Activity activity, String code) {
        // Each call drops the previous AdMobBanner and loads into a new one; no teardown is called
        // on the old instance here.
        resetAdMobBanner();
        admobBanner.loadBanner(1001, activity, code);
        return admobBanner;
    }

    public final BannerAd getFacebookBanner(Activity activity, String code) {
        resetFacebookBanner();
        facebookBanner.loadBanner(activity, code);
        return facebookBanner;
    }

    public final BannerAd getPangleBanner(Activity activity, String code) {
        resetPangleBanner();
        pangleBanner.loadBanner(activity, code);
        return pangleBanner;
    }

    public final void resetAdMobBanner() {
        admobBanner = null;
        admobBanner = new AdMobBanner();
    }

    public final void resetFacebookBanner() {
        facebookBanner = null;
        facebookBanner = new FacebookBanner();
    }

    public final void resetPangleBanner() {pangleBanner = null; pangleBanner = new PangleBanner();}

    public void reloadBanners(Activity activity, FrameLayout view) {
        // Before the first loadBanner there is nothing to reload.
        if(bannerIds == null || bannerIds.size() == 0) {return;}
        for (Map.Entry<Integer, String> entry : bannerIds.entrySet()) {
            if(MainActivity.isDebug){
                Toast.makeText(activity, "reloadBanner", Toast.LENGTH_SHORT).show();
                Log.e("bannerView", "reloadBanner");
            }
            // Every key here is already in bannerIds, so loadBanner skips its put and the map is
            // not changed structurally while it is being iterated.
            loadBanner(activity, view, entry.getKey(), entry.getValue());
        }
    }
}
