package com.gl.unityadsdk;

import android.app.Activity;

/**
 * One loaded ad, kept by BaseAdNetworkLoader under its placement.
 */
public interface AdLoader {
    void show(Activity activity);
}
