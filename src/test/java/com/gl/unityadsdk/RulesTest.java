/*
 * Tests the rules the ad jobs depend on. These cover which network controllers each type code
 * creates, how the managers track pending ad types across shows, and how a rewarded close maps to
 * true or false. They also cover banner listener routing, TaskCounter completion, notch property
 * parsing, centered rects, preference round trips and the Unity app-id check. Each test starts
 * from reset static state with fixed Unity and Pangle app ids. The managers keep their controllers
 * in static fields, which the tests read and sometimes overwrite directly.
 */
package com.gl.unityadsdk;

import static com.gl.unityadsdk.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The rules and error paths the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private MainActivity activity;
    private final TestSupport.EventLog log = new TestSupport.EventLog(null);

    @Before
    public void start() {
        TestSupport.reset();
        activity = TestSupport.startMainActivity();
        activity.initAdSdk(false);
        MainActivity.sUnityAppId = "unity-game";
        MainActivity.sPangleAppId = "pangle-app";
    }

    /** Names of the created controllers, each marked loaded or not. */
    private static String created(BaseAdController... controllers) {
        // Joins the simple class names of non-null controllers, each followed by + if loaded or -
        // if not; a loaded AdMob controller and a null give "AdMobInterstitial+".
        StringBuilder names = new StringBuilder();
        for (BaseAdController controller : controllers) {
            if (controller != null) {
                names.append(controller.getClass().getSimpleName()).append(controller.isLoaded() ? "+ " : "- ");
            }
        }
        return names.toString().trim();
    }

    @Test
    public void interstitialCodesLoadTheirNetworksAndUnknownCodesNothing() {
        // Each case pairs a type code with the controllers it must create, all loaded: 5 creates
        // ironSource, Unity and Pangle, 6 creates ironSource and Pangle, and 3 creates none.
        Object[][] cases = {{0, "AdMobInterstitial+"}, {1, "FacebookInterstitial+"},
                {5, "IronSourceInterstitial+ UnityInterstitial+ PangleFullScreen+"},
                {6, "IronSourceInterstitial+ PangleFullScreen+"}, {8, "PangleFullScreen+"}, {3, ""}};
        for (Object[] c : cases) {
            start();
            new InterstitialManager().loadByType(activity, (Integer) c[0], "inter");
            settle();
            assertEquals(c[1], created(InterstitialManager.adMobInterstitial, InterstitialManager.facebookInterstitial,
                    InterstitialManager.ironSourceInterstitial, InterstitialManager.unityInterstitial, InterstitialManager.pangleFullScreen));
        }
    }

    @Test
    public void rewardedCodesLoadTheirNetworksAndOnly201And202Report() {
        // Code 3 creates no rewarded controller; 5 maps to Unity, 6 to ironSource and 8 to Pangle.
        Object[][] cases = {{3, ""}, {0, "AdmobRewarded+"}, {1, "FacebookRewarded+"}, {5, "UnityAdsRewarded+"},
                {6, "IronSourceRewarded+"}, {8, "PangleRewarded+"}};
        for (Object[] c : cases) {
            start();
            new RewardAdManager().loadByType(activity, (Integer) c[0], "reward");
            settle();
            assertEquals(c[1], created(RewardAdManager.admobRewarded, RewardAdManager.facebookRewarded,
                    RewardAdManager.ironSourceRewarded, RewardAdManager.unityAdsRewarded, RewardAdManager.pangleRewarded));
        }
        // Pangle closed with neither reward nor skip keeps code 0 and reports nothing; a skip reports
        // 201; an unknown type shows nothing.
        RewardAdManager manager = new RewardAdManager();
        // showTypedAd uses its own codes, not the load codes: 4 shows the Pangle ad and 9 shows
        // nothing.
        manager.setCallBack(log);
        PangleRewarded pangle = RewardAdManager.pangleRewarded;
        manager.showTypedAd(4, activity);
        pangle.rewardVideoAd.listener.onAdClose();
        pangle.rewardVideoAd.listener.onSkippedVideo();
        pangle.rewardVideoAd.listener.onAdClose();
        manager.showTypedAd(9, activity);
        assertEquals(List.of("rewardAdShowComplete false"), log.events);
    }

    @Test
    public void aShownInterstitialLeavesTheOtherOnTheListAndTheNextShowUsesIt() {
        InterstitialManager manager = new InterstitialManager();
        manager.setCallback(log);
        manager.loadByType(activity, 0, "admob-unit");
        manager.loadByType(activity, 1, "fb-placement");
        settle();
        // The pick is random: repeat until AdMob (listed second) is picked, as the fault needs.
        for (int i = 0; i < 40 && InterstitialManager.adMobInterstitial.getShowListener() == null; i++) {
            // Clears Facebook's listener on each pass. The loop ends once AdMob's controller holds
            // a show listener, the sign it was picked, or after 40 random picks.
            InterstitialManager.facebookInterstitial.setShowListener(null);
            manager.showRandomAd(activity);
        }
        // After AdMob's show, only Facebook's type 1 remains pending.
        assertEquals(List.of(1), InterstitialManager.pendingAdTypes);
        // AdMob is still reloading when the next show comes.
        settle();
        // Marks AdMob as not loaded and drops its ad object, so the next show cannot use AdMob and
        // must still complete through the pending Facebook ad.
        InterstitialManager.adMobInterstitial.setLoaded(false);
        InterstitialManager.adMobInterstitial.interstitialAd = null;
        log.events.clear();
        manager.showRandomAd(activity);
        settle();
        assertEquals(List.of("interstitialAdShowComplete"), log.events);
    }

    @Test
    public void repeatedShowsWithTwoAdsReadyListOnlyTheCodesOfTheLastCall() {
        InterstitialManager interstitials = new InterstitialManager();
        interstitials.setCallback(log);
        interstitials.loadByType(activity, 0, "admob-unit");
        interstitials.loadByType(activity, 1, "fb-placement");
        RewardAdManager rewarded = new RewardAdManager();
        rewarded.setCallBack(log);
        rewarded.loadByType(activity, 0, "admob-reward");
        rewarded.loadByType(activity, 1, "fb-reward");
        settle();
        // With both networks loaded, each of the three interstitial shows must complete; the three
        // rewarded shows that follow must each report true.
        for (int i = 0; i < 3; i++) {
            interstitials.showRandomAd(activity);
            settle();
        }
        for (int i = 0; i < 3; i++) {
            rewarded.show(activity);
            settle();
        }
        assertEquals(List.of("interstitialAdShowComplete", "interstitialAdShowComplete", "interstitialAdShowComplete",
                "rewardAdShowComplete true", "rewardAdShowComplete true", "rewardAdShowComplete true"), log.events);
        // After the repeated shows, each manager's pending list holds one type code, only those of
        // the last call.
        assertEquals(1, InterstitialManager.pendingAdTypes.size());
        assertEquals(1, rewarded.adTypes.size());
    }

    @Test
    public void aRewardedAdClosedWithoutAVerifiedRewardReportsFalse() {
        RewardAdManager manager = new RewardAdManager();
        manager.setCallBack(log);
        manager.loadByType(activity, 6, "iron-key");
        manager.loadByType(activity, 8, "pangle-slot");
        settle();
        // ironSource: the user closes the opened video before the reward.
        IronSource.rewardedVideoAvailable = false;
        // Code 2 shows ironSource; the test then drives its listener by hand, opened then closed.
        manager.showTypedAd(2, activity);
        IronSource.rewardedVideoListener.onRewardedVideoAdOpened();
        IronSource.rewardedVideoListener.onRewardedVideoAdClosed();
        settle();
        // Pangle: a verified reward, then one whose verification fails.
        PangleRewarded pangle = RewardAdManager.pangleRewarded;
        for (boolean verified : new boolean[] {true, false}) {
            manager.showTypedAd(4, activity);
            // The first argument decides the outcome: verified true reports true on close, false
            // reports false.
            pangle.rewardVideoAd.listener.onRewardVerify(verified, 1, "coins", 0, "");
            pangle.rewardVideoAd.listener.onAdClose();
        }
        assertEquals(List.of("rewardAdShowComplete false", "rewardAdShowComplete true", "rewardAdShowComplete false"),
                log.events);
    }

    @Test
    public void aBannerAnswersItsOwnListenersOnALaterLoadAndOnAFailedInit() {
        BannerManager manager = new BannerManager();
        // For sources 0 and 1, the second load into a new frame must put its view there and not in
        // the first frame, which was emptied.
        for (int source : new int[] {0, 1}) {
            FrameLayout first = new FrameLayout(activity);
            FrameLayout second = new FrameLayout(activity);
            manager.loadBanner(activity, first, source, "placement");
            settle();
            first.removeAllViews();
            manager.loadBanner(activity, second, source, "placement");
            settle();
            assertEquals(0, first.getChildCount());
            assertEquals(1, second.getChildCount());
        }

        // With no Pangle app id, the Pangle banner's load fails and only its event listener is
        // told.
        MainActivity.sPangleAppId = null;
        List<String> failures = new ArrayList<>();
        PangleBanner pangle = new PangleBanner();
        pangle.setEventListener(() -> failures.add("failed"));
        pangle.loadBanner(activity, "slot");
        settle();
        assertEquals(List.of("failed"), failures);
    }

    @Test
    public void bannerManagerKeepsTheFirstCodePerNetworkAndReloadsEveryRecordedOne() {
        BannerManager manager = new BannerManager();
        FrameLayout frame = new FrameLayout(activity);
        // Nothing is recorded yet, so reloading adds no view.
        manager.reloadBanners(activity, frame);
        assertEquals(0, frame.getChildCount());
        manager.loadBanner(activity, frame, 0, "unit-a");
        manager.loadBanner(activity, frame, 0, "unit-b");
        manager.loadBanner(activity, frame, 1, "placement-c");
        manager.loadBanner(activity, frame, 4, "unknown-d");
        settle();
        // The map keeps the first id per code: unit-b does not replace unit-a, and the unknown
        // code 4 is still recorded; the frame ends with a single view.
        assertEquals(Map.of(0, "unit-a", 1, "placement-c", 4, "unknown-d"), manager.bannerIds);
        assertEquals(1, frame.getChildCount());
        frame.removeAllViews();
        // Clearing the static AdMob view shows that the reload rebuilds it with the recorded
        // unit-a.
        AdMobBanner.adView = null;
        manager.reloadBanners(activity, frame);
        settle();
        assertEquals("unit-a", AdMobBanner.adView.adUnitId);
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void taskCounterCompletesOnceAllAnswerAndAtOnceWhenNoneArePending() {
        List<String> runs = new ArrayList<>();
        TaskCounter counter = new TaskCounter();
        // Two increments, then two decrements: the completion runs only on the second decrement. A
        // counter with none pending runs its completion inside setOnComplete.
        counter.increment();
        counter.increment();
        counter.setOnComplete(() -> runs.add("done"));
        counter.decrement();
        assertTrue(runs.isEmpty());
        counter.decrement();
        assertEquals(1, runs.size());
        new TaskCounter().setOnComplete(() -> runs.add("at once"));
        assertEquals(List.of("done", "at once"), runs);
    }

    private List<List<Rect>> notchRects(String property) {
        ShadowSystemProperties.override("ro.oppo.screen.heteromorphism", property);
        List<List<Rect>> answers = new ArrayList<>();
        // Collects every rect list the helper hands back; an empty answers list means the callback
        // never ran.
        new NotchScreenHelper().getNotchRects(activity, answers::add);
        return answers;
    }

    @Test
    public void notchPropertyParsesInPortraitAndMalformedGivesNull() {
        // In portrait, 10,0:90,80 becomes Rect(10,0,90,80); 10,0 yields a single null answer and
        // an empty property none at all.
        assertEquals(List.of(List.of(new Rect(10, 0, 90, 80))), notchRects("10,0:90,80"));
        List<List<Rect>> malformed = notchRects("10,0");
        assertEquals(1, malformed.size());
        assertNull(malformed.get(0));
        assertTrue(notchRects("").isEmpty());
    }

    @Test
    @Config(qualifiers = "land")
    public void notchPropertySwapsEachPairInLandscape() {
        // In landscape each coordinate pair is swapped: 10,0 becomes 0,10 and 90,80 becomes 80,90.
        assertEquals(List.of(List.of(new Rect(0, 10, 80, 90))), notchRects("10,0:90,80"));
    }

    @Test
    public void centeredRectInPortrait() {
        int width = ScreenUtils.getScreenSize(activity)[0];
        // A width of 1080 would give left (1080-100)/2 = 490, so the rect spans 490 to 590 across
        // and 0 to 20 down.
        int left = (width - 100) / 2;
        assertEquals(new Rect(left, 0, left + 100, 20), ScreenUtils.getCenteredRect(activity, 100, 20));
    }

    @Test
    @Config(qualifiers = "land")
    public void centeredRectInLandscapeRunsAlongTheVerticalAxis() {
        int height = ScreenUtils.getScreenSize(activity)[1];
        // In landscape the length 100 runs down the screen and the thickness 20 runs across, with
        // top at (height-100)/2.
        int top = (height - 100) / 2;
        assertEquals(new Rect(0, top, 20, top + 100), ScreenUtils.getCenteredRect(activity, 100, 20));
    }

    @Test
    public void prefsReadBackEachTypeAndOtherTypesAsStrings() {
        // Each value reads back as stored when given a default of its type; a list is stored in
        // its toString form, and a missing key returns the default.
        Object[] values = {"text", 7, true, 1.5f, 9L};
        for (Object value : values) {
            PrefsUtil.put(activity, "key-" + value, value);
        }
        Object[] defaults = {"", 0, false, 0f, 0L};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], PrefsUtil.get(activity, "key-" + values[i], defaults[i]));
        }
        PrefsUtil.put(activity, "list", List.of(1, 2));
        assertEquals("[1, 2]", PrefsUtil.get(activity, "list", null));
        assertEquals(3, PrefsUtil.get(activity, "missing", 3));
    }

    @Test
    public void unityWithoutAnAppIdThrows() {
        MainActivity.sUnityAppId = null;
        // Both Unity entry points throw a RuntimeException when no Unity app id is set.
        assertThrows(RuntimeException.class, () -> new UnityInterstitial().init(activity, "video"));
        assertThrows(RuntimeException.class, () -> new UnityAdsRewarded().initAndLoad(activity, "rewarded"));
    }
}
