/*
 * Contract for notch detection: a support check, then a rect query answered through RectsCallback.
 * NotchResult pairs the has-notch flag with those rects, which are null when none were read.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.graphics.Rect;

import java.util.List;

/**
 * Detects a display notch. NotchScreenHelper is the implementation.
 */
public interface NotchDetector {

    boolean isNotchSupported(Activity activity);

    void getNotchRects(Activity activity, RectsCallback callback);

    interface RectsCallback {
        void onRects(List<Rect> rects);
    }

    interface ResultCallback {
        void onResult(NotchResult result);
    }

    class NotchResult {
        public final boolean hasNotch;
        public final List<Rect> rects;

        public NotchResult(boolean hasNotch, List<Rect> rects) {
            this.hasNotch = hasNotch;
            this.rects = rects;
        }
    }
}
