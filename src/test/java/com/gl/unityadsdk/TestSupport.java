/*
 * Gives the Robolectric tests a shared harness. startMainActivity drives MainActivity through its
 * lifecycle, settle drains the ThreadHelper worker looper and the main looper in turn, and
 * bannerContainer reads the last child of the decor view. reset nulls or empties the static fields
 * of the app classes and the SDK stubs, so it belongs before startMainActivity in each run;
 * otherwise ids, cached ads and SDK flags from an earlier run in the same class loader would carry
 * over. EventLog implements each callback interface a caller can hand in and turns every call into
 * one line of text.
 */
package com.gl.unityadsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.gl.unityadsdk.adlibrary.InterstitialAdCallBack;
import com.gl.unityadsdk.adlibrary.RewardAdCallBack;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity as Android does, lets its loopers run, and clears the static state between runs. */
final class TestSupport {

    /**
     * setup() takes the activity through create, start, resume and visible before returning the
     * instance.
     */
    static MainActivity startMainActivity() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the worker thread and the main looper until neither has work left. */
    static void settle() {
        // Each pass idles the worker looper first and then the main looper. The loop repeats while
        // either still has queued work, because a task on one looper can post to the other, and a
        // single pass of each would leave such a reply unrun. workerThread is read again on every
        // pass because it may be null at first and then be set by a task that just ran.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        do {
            if (ThreadHelper.workerThread != null) {
                shadowOf(ThreadHelper.workerThread.getLooper()).idle();
            }
            main.idle();
        } while (!main.isIdle() || (ThreadHelper.workerThread != null
                && !shadowOf(ThreadHelper.workerThread.getLooper()).isIdle()));
    }

    /** The banner container MainActivity adds at the bottom of the decor view, or null. */
    static FrameLayout bannerContainer(MainActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        // Only an exact FrameLayout counts; a subclass of FrameLayout as the last child gives
        // null.
        return last.getClass() == FrameLayout.class ? (FrameLayout) last : null;
    }

    static void reset() {
        // Quitting the old looper ends its thread; clearing the fields alone would leave that
        // thread running with the previous run's tasks.
        if (ThreadHelper.workerThread != null) {
            ThreadHelper.workerThread.quit();
        }
        ThreadHelper.helperHolder = null;
        ThreadHelper.workerThread = null;
        ThreadHelper.workerHandler = null;
        ThreadHelper.mainHandler = null;
        MainActivity.isDebug = false;
        MainActivity.sUnityAppId = null;
        MainActivity.sPangleAppId = null;
        MainActivity.ironSourceId = null;
        // pendingAdTypes is emptied in place rather than nulled, so the collection itself is kept
        // for the next run.
        InterstitialManager.facebookInterstitial = null;
        InterstitialManager.ironSourceInterstitial = null;
        InterstitialManager.unityInterstitial = null;
        InterstitialManager.pangleFullScreen = null;
        InterstitialManager.adMobInterstitial = null;
        InterstitialManager.callback = null;
        InterstitialManager.pendingAdTypes.clear();
        RewardAdManager.admobRewarded = null;
        RewardAdManager.facebookRewarded = null;
        RewardAdManager.ironSourceRewarded = null;
        RewardAdManager.unityAdsRewarded = null;
        RewardAdManager.pangleRewarded = null;
        AdMobBanner.adView = null;
        AdMobBanner.adListener = null;
        FacebookBanner.adView = null;
        FacebookBanner.adListener = null;
        // The remaining lines reset the SDK stubs, which keep their init, load and readiness state
        // in static fields.
        UnityAds.initialized = false;
        UnityAds.loadedPlacements.clear();
        TTAdSdk.initSuccess = false;
        IronSource.interstitialAppKey = null;
        IronSource.rewardedAppKey = null;
        IronSource.interstitialReady = false;
        IronSource.rewardedVideoAvailable = false;
        IronSource.metaData.clear();
        AudienceNetworkAds.initialized = false;
        AdSettings.testMode = false;
    }

    /** Records (and, for the examples, prints) every callback the game or a caller can be handed. */
    static class EventLog implements InterstitialAdCallBack, RewardAdCallBack, InterstitialEventListener,
            RewardedEventListener, PermissionCallback, ErrorHandler<GmaAdError> {
        /**
         * events holds one line per callback in the order the callbacks arrive; errors also keeps
         * each GmaAdError object that handleError receives.
         */
        final List<String> events = new ArrayList<>();
        final List<GmaAdError> errors = new ArrayList<>();
        /**
         * A null printPrefix makes the log record silently; UnityHostExample passes a prefix so
         * each callback is also printed.
         */
        final String printPrefix;

        EventLog(String printPrefix) {
            this.printPrefix = printPrefix;
        }

        void add(String event) {
            events.add(event);
            if (printPrefix != null) {
                System.out.println(printPrefix + event);
            }
        }

        /**
         * Each override records the method name followed by its first argument, if it has one. The
         * two failure callbacks keep only the code, so onAdFailedToLoad(3, "No fill") records
         * "onAdFailedToLoad 3".
         */
        @Override public void interstitialAdShowError(String error) { add("interstitialAdShowError " + error); }
        @Override public void interstitialAdShowComplete() { add("interstitialAdShowComplete"); }
        @Override public void rewardAdShowError(String error) { add("rewardAdShowError " + error); }
        @Override public void rewardAdShowComplete(String result) { add("rewardAdShowComplete " + result); }
        @Override public void onAdFailedToLoad(int errorCode, String errorMessage) { add("onAdFailedToLoad " + errorCode); }
        @Override public void onAdLoaded() { add("onAdLoaded"); }
        @Override public void onAdOpened() { add("onAdOpened"); }
        @Override public void onAdClosed() { add("onAdClosed"); }
        @Override public void onAdClicked() { add("onAdClicked"); }
        @Override public void onAdImpression() { add("onAdImpression"); }
        @Override public void onUserEarnedReward() { add("onUserEarnedReward"); }
        @Override public void onAdFailedToShow(int errorCode, String errorMessage) { add("onAdFailedToShow " + errorCode); }
        @Override public void onSignalsCollected(String signals) { add("onSignalsCollected " + signals); }
        @Override public void onSignalsCollectionFailed(String error) { add("onSignalsCollectionFailed " + error); }

        @Override
        public void handleError(GmaAdError error) {
            // Besides storing the object, a line such as "error <domain> 3: <message>" goes into
            // events, so a caller reading events sees errors in order with the other callbacks.
            errors.add(error);
            add("error " + error.getDomain() + " " + error.code + ": " + error.getMessage());
        }
    }
}
