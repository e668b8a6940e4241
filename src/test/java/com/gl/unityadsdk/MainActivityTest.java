/*
 * Tests MainActivity's public ad entry points as the game calls them, under Robolectric. Each test
 * starts from TestSupport.reset and a freshly started activity with initAdSdk(false). The tests
 * then drive banners, interstitials, rewarded ads, network initialisation and notch detection.
 * settle or single looper tasks let posted work complete before assertions on views, static fields
 * or logged callbacks.
 */
package com.gl.unityadsdk;

import static com.gl.unityadsdk.TestSupport.bannerContainer;
import static com.gl.unityadsdk.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

/** The game's calls on MainActivity, one test a job. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private final TestSupport.EventLog log = new TestSupport.EventLog(null);

    @Before
    public void start() {
        TestSupport.reset();
        activity = TestSupport.startMainActivity();
        activity.initAdSdk(false);
    }

    @Test
    public void bannerOfEachNetworkLoadsAtTheBottomAndShowsHidesReloadsAndRemoves() {
        // Each row is a network code, its id and the view class expected inside the banner
        // container: 0 gives a Google AdView, 1 a Facebook AdView and 8 a plain FrameLayout.
        Object[][] networks = {
                {0, "unit-a", com.google.android.gms.ads.AdView.class},
                {1, "placement-b", com.facebook.ads.AdView.class},
                {8, "slot-c", FrameLayout.class}};
        for (Object[] network : networks) {
            // start() is rerun so each network begins from reset state and a new activity.
            start();
            activity.initPangleAdSdk("pangle-app");
            activity.initBanner((Integer) network[0], (String) network[1]);
            settle();
            FrameLayout container = bannerContainer(activity);
            // A loaded banner sits at the bottom but stays hidden until showBanner.
            assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
            assertEquals(View.GONE, container.getVisibility());
            assertEquals(network[2], container.getChildAt(0).getClass());

            activity.showBanner();
            settle();
            assertEquals(View.VISIBLE, container.getVisibility());
            activity.hiddenBanner();
            settle();
            assertEquals(View.GONE, container.getVisibility());
            // Hiding both hides the container and removes the ad view, so the next showBanner must
            // put a view of the same class back.
            assertEquals(0, container.getChildCount());
            activity.showBanner();
            settle();
            assertEquals(View.VISIBLE, container.getVisibility());
            assertEquals(network[2], container.getChildAt(0).getClass());
            activity.removeBanner();
            settle();
            assertEquals(View.GONE, container.getVisibility());
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void interstitialShowsAReadyAdAndReportsCompletionOrAnErrorWhenNoneIsReady() {
        // No interstitial is loaded yet, so the first show reports an error with message Error;
        // after AdMob (code 0) loads, the second show completes.
        activity.showInterPage(log);
        settle();
        activity.initInterPage(0, "inter-unit");
        settle();
        activity.showInterPage(log);
        settle();
        assertEquals(List.of("interstitialAdShowError Error", "interstitialAdShowComplete"), log.events);
    }

    @Test
    public void rewardedReportsTrueWithTheRewardFalseWithoutItAndAnErrorWhenNoneIsReady() {
        // Three outcomes in sequence: no ad gives an error, AdMob (code 0) gives true, and
        // Facebook (code 1) closed before a reward gives false.
        activity.startRewardAd(log);
        settle();
        activity.initRewardAd(0, "reward-unit");
        settle();
        activity.startRewardAd(log);
        settle();
        activity.initRewardAd(1, "fb-reward");
        settle();
        // Clearing the AdMob instance leaves Facebook as the only candidate for the third show.
        RewardAdManager.admobRewarded = null;
        activity.startRewardAd(log);
        // The show is posted; the user closes the ad before the reward.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The test plays the Facebook listener by hand: an impression, then a close with no
        // completion, which must report false.
        RewardedVideoAdListener listener = RewardAdManager.facebookRewarded.videoAdListener;
        listener.onLoggingImpression(RewardAdManager.facebookRewarded.rewardedVideoAd);
        listener.onRewardedVideoClosed();
        assertEquals(List.of("rewardAdShowError error", "rewardAdShowComplete true", "rewardAdShowComplete false"),
                log.events);
    }

    @Test
    public void networkInitsTakeEffect() {
        // Passing true turns on debug mode; the checks cover the stored package name, both thread
        // handlers and an IronSource metadata flag.
        activity.initAdSdk(true);
        assertEquals(activity.getPackageName(), MainActivity.packName);
        assertTrue(MainActivity.isDebug);
        assertNotNull(ThreadHelper.mainHandler);
        assertNotNull(ThreadHelper.workerHandler);
        assertEquals("ALL", IronSource.metaData.get("Facebook_IS_CacheFlag"));

        activity.initFaceBookSdk();
        assertTrue(AudienceNetworkAds.initialized);
        assertTrue(AdSettings.testMode);

        activity.initPangleAdSdk("pangle-app");
        settle();
        assertEquals("pangle-app", MainActivity.sPangleAppId);
        assertTrue(TTAdSdk.isInitSuccess());

        activity.initUnityAdSdk("1234567");
        assertEquals("1234567", MainActivity.sUnityAppId);
        activity.initIronSourceSdk("iron-key");
        assertEquals("iron-key", MainActivity.ironSourceId);
    }

    @Test
    public void notchStoresTheLastRectBottomWithTheFeatureAndZeroWithout() {
        // With the feature on, the property's single rect has bottom 80, which becomes the result;
        // with the feature off the result is 0.
        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        ShadowSystemProperties.override("ro.oppo.screen.heteromorphism", "10,0:90,80");
        activity.setNotchInScreenResult();
        assertEquals(80, activity.getNotchInScreenResult());

        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", false);
        activity.setNotchInScreenResult();
        assertEquals(0, activity.getNotchInScreenResult());
    }
}
