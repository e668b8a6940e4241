/*
 * Gathers AdMob query signals for lists of interstitial and rewarded ad unit ids and hands them to
 * a PermissionCallback as one JSON string. collectSignals counts one task per id, starts a
 * QueryInfo.generate for each, and then registers SignalCollectTask as the counter's completion
 * action. Each id's AdSignalHolder goes into the static store keyed by id before its generation
 * starts, and the task later reads every holder in that store. The store and result map are static
 * and shared by all instances, and the store must be set through the constructor before
 * requestSignal runs.
 */
package com.gl.unityadsdk;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdSignalCollector implements PermissionRequester {

    public static AdSignalStore store;
    public static Map<String, String> signalMap;

    public AdSignalCollector(AdSignalStore store)
    {
        AdSignalCollector.store = store;
    }

    public static Map getSignalMap() {
        return signalMap;
    }

    public static AdSignalStore getStore() {
        return store;
    }

    public static Map setSignalMap(Map signalMap) {
        AdSignalCollector.signalMap = signalMap;
        return signalMap;
    }

    @Override
    public void collectSignals(Context context, String[] interstitialIds, String[] rewardedIds,
            PermissionCallback callback) {

        // Each id is counted just before its request starts, and setOnComplete is called only
        // after every id in both arrays has been counted.
        TaskCounter counter = new TaskCounter();

        for (String id : interstitialIds) {
          counter.increment();
          requestSignal(context, id, AdFormat.INTERSTITIAL, counter);
        }

        for (String id : rewardedIds) {
          counter.increment();
          requestSignal(context, id, AdFormat.REWARDED, counter);
        }

        counter.setOnComplete(new SignalCollectTask(callback));
    }

    public final void requestSignal(Context context, String id, AdFormat adFormat, TaskCounter counter) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSignalHolder signalHolder = new AdSignalHolder(id);
        QueryInfoCallback queryCallback = new QueryInfoCallback(signalHolder, counter);
        // Entries are keyed by ad unit id, so an id listed twice, or in both arrays, keeps only
        // its last holder, and holders from earlier collectSignals calls remain in the store.
        AdSignalCollector.store.putSignal(id, signalHolder);
        QueryInfo.generate(context, adFormat, adRequest, queryCallback);
    }

    public class SignalCollectTask implements java.lang.Runnable {
        public PermissionCallback callback;

        public SignalCollectTask(PermissionCallback callback)
        {

            this.callback = callback;
        }

        @Override
        public void run() {
            // A fresh result map is made on each run and replaces the shared static one.
            setSignalMap(new HashMap<String,String>());
            String error = null;

            for (Map.Entry<String, AdSignalHolder> entry : AdSignalCollector.getStore().getSignalMap().entrySet())
            {
                AdSignalHolder holder = entry.getValue();
                // An id whose generation failed or has not finished maps to null here, because
                // getQueryString returns null while no QueryInfo is set.
                AdSignalCollector.getSignalMap().put(holder.getAdUnitId(), holder.getQueryString());
                if(holder.getError() != null)
                {
                    // Only one error is kept: the last non-null one met in HashMap iteration
                    // order.
                    error = holder.getError();
                }
            }

            // Size counts every entry, including those whose query is null, so any id present in
            // the store leads to onSignalsCollected; an empty store with no error yields an empty
            // string.
            if(AdSignalCollector.getSignalMap().size() > 0){
                JSONObject obj = new JSONObject(AdSignalCollector.getSignalMap());
                callback.onSignalsCollected(obj.toString());
            }else if(error == null)
            {
                callback.onSignalsCollected("");
            }else{
                callback.onSignalsCollectionFailed((error));
            }
        }
    }

}
