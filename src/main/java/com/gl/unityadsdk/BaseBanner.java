/*
 * Base state for banners: the two listeners a caller registers, a loaded flag and a source name.
 * Subclasses answer a load through the two handler objects, which read the listener fields at call
 * time, so the listener told is the one set when the load answers. A null listener makes the
 * matching notify do nothing.
 */
package com.gl.unityadsdk;

import android.util.Log;
import android.view.ViewGroup;

/**
 * Base of the three banners. Keeps both listeners; the handlers read them when a load answers.
 */
public abstract class BaseBanner implements BannerAd {
    public BannerEventListener eventListener;
    public ViewListener viewListener;
    public boolean loaded;
    public String adSource;

    public final LoadSuccessHandler loadSuccessHandler = new LoadSuccessHandler();
    public final LoadFailureHandler loadFailureHandler = new LoadFailureHandler();

    public class LoadSuccessHandler {
        public void notifySuccess(ViewGroup view) {
            if (viewListener != null) {
                viewListener.onViewReady(view);
            }
        }
    }

    public class LoadFailureHandler {
        public void notifyFailure() {
            if (eventListener != null) {
                eventListener.onEvent();
            }
        }
    }

    @Override
    public void setEventListener(BannerEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void setViewListener(ViewListener listener) {
        this.viewListener = listener;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    /**
     * Logs only when MainActivity.isDebug is on; otherwise the error is dropped.
     */
    public void reportError(Object error, String sourceName) {
        if (MainActivity.isDebug) {
            Log.e(sourceName, "error " + error);
        }
    }
}
