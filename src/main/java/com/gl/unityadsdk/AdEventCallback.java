package com.gl.unityadsdk;

/**
 * Per-load callback: told once the ad has loaded.
 */
public interface AdEventCallback {
    void onAdLoaded();
}
