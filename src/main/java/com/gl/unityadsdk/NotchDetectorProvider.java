/*
 * Single shared entry point around one NotchScreenHelper. It checks support first and asks for the
 * rects only if the check passes. Either way it reports a NotchResult to the caller's callback.
 */
package com.gl.unityadsdk;

import android.app.Activity;

/**
 * Asks NotchScreenHelper and reports a notch when it gives at least one rect.
 */
public class NotchDetectorProvider {
    private static final NotchDetectorProvider instance = new NotchDetectorProvider();
    private final NotchDetector detector = new NotchScreenHelper();

    public static NotchDetectorProvider getInstance() {
        return instance;
    }

    public void detectNotch(Activity activity, NotchDetector.ResultCallback callback) {
        if (!detector.isNotchSupported(activity)) {
            // An unsupported device gets hasNotch false and null rects at once, and no rect query
            // is made.
            callback.onResult(new NotchDetector.NotchResult(false, null));
            return;
        }
        detector.getNotchRects(activity, rects ->
                callback.onResult(new NotchDetector.NotchResult(rects != null && !rects.isEmpty(), rects)));
    }
}
