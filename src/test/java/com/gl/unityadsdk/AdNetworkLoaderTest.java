/*
 * Tests both AdNetworkLoader implementations, AdLoadManager and GmaAdLoader, under Robolectric,
 * the way a caller drives them: collect signals, load, show, and the error paths. Each test loops
 * over both loaders. One EventLog acts as signals callback, load callback, listener and error
 * handler, and its lists are cleared between loaders. settle runs after each asynchronous step so
 * posted work finishes before the assertions.
 */
package com.gl.unityadsdk;

import static com.gl.unityadsdk.TestSupport.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** AdLoadManager and GmaAdLoader as their caller uses them. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkLoaderTest {
    private Activity activity;
    private TestSupport.EventLog log;

    @Before
    public void start() {
        TestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        log = new TestSupport.EventLog(null);
    }

    /**
     * Fresh instances on each call, both reporting into the same log.
     */
    private AdNetworkLoader[] loaders() {
        return new AdNetworkLoader[] {new AdLoadManager(log), new GmaAdLoader(log)};
    }

    @Test
    public void collectsSignalsThenLoadsAndShowsInterstitialAndRewardedAds() throws Exception {
        for (AdNetworkLoader loader : loaders()) {
            log.events.clear();
            loader.collectSignals(activity, new String[] {"inter-p"}, new String[] {"reward-p"}, log);
            settle();
            // The first event is the signals callback; stripping its prefix leaves a JSON object
            // keyed by placement id.
            JSONObject signals = new JSONObject(log.events.get(0).substring("onSignalsCollected ".length()));
            assertTrue(signals.getString("inter-p").startsWith("interstitial:"));
            assertTrue(signals.getString("reward-p").startsWith("rewarded:"));

            loader.loadInterstitial(activity, new AdConfig("inter-p", "q-1", "unit-i", "ad-string"), log);
            settle();
            loader.showAd(activity, "unit-i", "inter-p");
            settle();
            loader.loadReward(activity, new AdConfig("reward-p", "q-2", "unit-r", "ad-string"), log);
            settle();
            loader.showAd(activity, "unit-r", "reward-p");
            settle();
            // Index 0 is the signals event, so the rest must be exactly the load and show events
            // in order; the rewarded show adds onUserEarnedReward before onAdClosed.
            assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed",
                    "onAdLoaded", "onAdOpened", "onUserEarnedReward", "onAdClosed"),
                    log.events.subList(1, log.events.size()));
        }
    }

    @Test
    public void aFailedQueryStillReportsItsPlacementWithoutAQuery() throws Exception {
        for (AdNetworkLoader loader : loaders()) {
            log.events.clear();
            // With a null context the query fails. The placement still appears in the JSON, mapped
            // to null, and exactly one callback arrives.
            loader.collectSignals(null, new String[] {"inter-p"}, new String[0], log);
            settle();
            assertEquals(1, log.events.size());
            JSONObject signals = new JSONObject(log.events.get(0).substring("onSignalsCollected ".length()));
            assertTrue(signals.isNull("inter-p"));
        }
    }

    @Test
    public void nothingToCollectReportsAnEmptyResultAtOnce() {
        for (AdNetworkLoader loader : loaders()) {
            log.events.clear();
            // With no placements the result arrives synchronously, without settle, as an empty
            // string after the prefix.
            loader.collectSignals(activity, new String[0], new String[0], log);
            assertEquals(List.of("onSignalsCollected "), log.events);
        }
    }

    @Test
    public void loadWithoutASignalReportsTheMissingQueryAndNeverLoads() {
        for (AdNetworkLoader loader : loaders()) {
            log.errors.clear();
            log.events.clear();
            // The placement was never collected, so both loads fail with QUERY_NOT_FOUND_ERROR in
            // the GMA domain; the arguments are placement, query id and message.
            loader.loadInterstitial(activity, new AdConfig("never-collected", "q-9", "unit-x", "ad-string"), log);
            loader.loadReward(activity, new AdConfig("never-collected", "q-9", "unit-x", "ad-string"), log);
            settle();
            assertEquals(2, log.errors.size());
            for (GmaAdError error : log.errors) {
                String message = "Missing queryInfoMetadata for ad never-collected";
                assertEquals(ErrorCode.QUERY_NOT_FOUND_ERROR, error.code);
                assertEquals(message, error.getMessage());
                assertEquals("GMA", error.getDomain());
                assertArrayEquals(new Object[] {"never-collected", "q-9", message}, error.arguments);
            }
            // Besides the two errors, exactly two events are logged.
            assertEquals(2, log.events.size());
        }
    }

    @Test
    public void anInterstitialWithoutAnAdUnitIdTellsTheListenerItFailedToLoad() {
        for (AdNetworkLoader loader : loaders()) {
            log.events.clear();
            loader.collectSignals(activity, new String[] {"inter-p"}, new String[0], log);
            settle();
            // An empty ad unit id makes the load fail with listener code 1; event 0 is the signals
            // callback.
            loader.loadInterstitial(activity, new AdConfig("inter-p", "q-1", "", "ad-string"), log);
            settle();
            assertEquals("onAdFailedToLoad 1", log.events.get(1));
        }
    }

    @Test
    public void showOfAnUnknownPlacementReportsNoAd() {
        for (AdNetworkLoader loader : loaders()) {
            log.errors.clear();
            // No settle is needed because the unknown-placement error is reported synchronously;
            // the arguments are placement, then ad unit id, then message.
            loader.showAd(activity, "unit-x", "unknown");
            String message = "Could not find ad for placement 'unknown'.";
            assertEquals(ErrorCode.NO_AD_ERROR, log.errors.get(0).code);
            assertArrayEquals(new Object[] {"unknown", "unit-x", message}, log.errors.get(0).arguments);
        }
    }

    @Test
    public void showBeforeLoadReportsNotLoaded() {
        AdConfig config = new AdConfig("p", "q", "unit", "ad-string");
        // The four loaders are built with null signals and never loaded. Each show must report
        // AD_NOT_LOADED_ERROR with placement and query id as arguments, four errors in all.
        AdLoader[] ads = {
                new InterstitialAdLoader(activity, null, config, log, log),
                new InterstitialLoader(activity, null, config, log, log),
                new RewardAdLoader(activity, null, config, log, log),
                new RewardedLoader(activity, null, config, log, log)};
        String message = "Cannot show ad that is not loaded for placement p";
        for (AdLoader ad : ads) {
            ad.show(activity);
        }
        assertEquals(4, log.errors.size());
        for (GmaAdError error : log.errors) {
            assertEquals(ErrorCode.AD_NOT_LOADED_ERROR, error.code);
            assertArrayEquals(new Object[] {"p", "q", message}, error.arguments);
        }
    }
}
