package com.gl.unityadsdk;

import static com.gl.unityadsdk.TestSupport.settle;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the caller's part for AdLoadManager and GmaAdLoader: collects signals for the interstitial
 * and rewarded placement ids given by -Dad.ids=INTERSTITIAL,REWARDED, loads and shows one ad of
 * each, shows an unknown placement, and prints every listener event and error.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkLoaderExample {

    @Test
    public void run() {
        String[] ids = System.getProperty("ad.ids", "inter-1,reward-1").split(",");
        TestSupport.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestSupport.EventLog caller = new TestSupport.EventLog("    ");
        for (AdNetworkLoader loader : new AdNetworkLoader[] {new AdLoadManager(caller), new GmaAdLoader(caller)}) {
            System.out.println("== " + loader.getClass().getSimpleName());
            System.out.println("> collectSignals " + ids[0] + " " + ids[1]);
            loader.collectSignals(activity, new String[] {ids[0]}, new String[] {ids[1]}, caller);
            settle();
            System.out.println("> loadInterstitial " + ids[0] + ", then showAd");
            loader.loadInterstitial(activity, new AdConfig(ids[0], "query-" + ids[0], "unit-" + ids[0], "ad-string"), caller);
            settle();
            loader.showAd(activity, "unit-" + ids[0], ids[0]);
            settle();
            System.out.println("> loadReward " + ids[1] + ", then showAd");
            loader.loadReward(activity, new AdConfig(ids[1], "query-" + ids[1], "unit-" + ids[1], "ad-string"), caller);
            settle();
            loader.showAd(activity, "unit-" + ids[1], ids[1]);
            settle();
            System.out.println("> showAd unknown");
            loader.showAd(activity, "unit-unknown", "unknown");
            settle();
        }
    }
}
