/*
 * Shared state for ad controllers: one loaded flag behind two pairs of accessors, the registered
 * show listener, and the last result code. Whatever dispatch recorded last is what getShowResult
 * returns to the listener. Error reporting only logs, and only in debug mode.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Base of the interstitial and rewarded controllers: one ready flag, one show listener and the
 * show result code that the listener receives.
 */
public abstract class BaseAdController {
    /** Shown or skipped without a reward. */
    public static final int startEvent = 201;
    /** Reward earned. */
    public static final int successEvent = 202;

    /**
     * Backs both isLoaded and isAdReady, and setLoaded and setAdReady write it too, so the two
     * names never disagree.
     */
    public boolean loaded;
    /**
     * Starts at 0 and changes only through dispatch, so a show that dispatches nothing leaves 0.
     */
    public int showResult;
    public ShowListener showListener;

    public interface ShowListener {
        void onResult(Integer result);
    }

    public abstract void show(Activity activity);

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isAdReady() {
        return loaded;
    }

    public void setAdReady(boolean ready) {
        this.loaded = ready;
    }

    public ShowListener getShowListener() {
        return showListener;
    }

    public void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    public int getShowResult() {
        return showResult;
    }

    /**
     * Overwrites showResult, so successEvent dispatched after startEvent replaces it; the log line
     * depends on MainActivity.isDebug.
     */
    public void dispatch(int event, String sourceName) {
        showResult = event;
        if (MainActivity.isDebug) {
            Log.d(sourceName, "event " + event);
        }
    }

    public void reportError(Object error, String sourceName) {
        if (MainActivity.isDebug) {
            Log.e(sourceName, "error " + error);
        }
    }

    public void notifyAdError(Object error, String sourceName) {
        reportError(error, sourceName);
    }
}
