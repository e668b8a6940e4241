package com.gl.unityadsdk;

import android.view.ViewGroup;

/**
 * A banner that hands its loaded ad view to the view listener and tells the event listener of a
 * failed load.
 */
public interface BannerAd {
    void setEventListener(BannerEventListener listener);

    void setViewListener(ViewListener listener);

    interface BannerEventListener {
        void onEvent();
    }

    interface ViewListener {
        void onViewReady(ViewGroup view);
    }
}
