/*
 * Notch detector built on a device-specific package feature and a system property.
 * isNotchSupported checks the feature flag. getNotchRects parses the property into one Rect,
 * swapping coordinates in landscape, and passes it to the callback. The property is read by
 * reflection, and any failure while reading it yields an empty string.
 */
package com.gl.unityadsdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NotchScreenHelper implements NotchDetector {

    public static String getHeteromorphismProperty() {
        String ro = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // The receiver is null because SystemProperties.get is static.
            ro = (String) get.invoke(null, "ro.oppo.screen.heteromorphism");
        } catch (Throwable e) {
        }
        return ro;
    }

    @Override
    public boolean isNotchSupported(Activity activity) {
        try {
            PackageManager pm = activity.getPackageManager();
            return pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void getNotchRects(Activity activity, RectsCallback callback) {
        try {
            String ro = getHeteromorphismProperty();
            // An empty property means the callback is never called at all.
            if (!TextUtils.isEmpty(ro)) {
                String[] topLeft;
                String[] bottomRight;
                // Expected shape is two comma pairs joined by a colon. Example: "10,0:90,50" in
                // portrait gives Rect(10, 0, 90, 50).
                String[] arr = ro.split(":");
                topLeft = arr[0].split(",");
                bottomRight = arr[1].split(",");
                int left, top, right, bottom;
                if (ScreenUtils.isPortrait(activity)) {
                    left = Integer.valueOf(topLeft[0]);
                    top = Integer.valueOf(topLeft[1]);
                    right = Integer.valueOf(bottomRight[0]);
                    bottom = Integer.valueOf(bottomRight[1]);
                } else {
                    // Landscape swaps each pair, so the same example gives Rect(0, 10, 50, 90).
                    left = Integer.valueOf(topLeft[1]);
                    top = Integer.valueOf(topLeft[0]);
                    right = Integer.valueOf(bottomRight[1]);
                    bottom = Integer.valueOf(bottomRight[0]);
                }
                Rect rect = new Rect(left, top, right, bottom);
                List<Rect> result = new ArrayList<>();
                result.add(rect);
                callback.onRects(result);
            }
        } catch (Throwable e) {
            // A missing colon or comma, or a non-numeric value, lands here and reports null
            // instead of a list.
            callback.onRects(null);
        }
    }

}
