package com.gl.unityadsdk;

/**
 * Handed in by the caller of collectSignals: gets the signals as JSON, or the error.
 */
public interface PermissionCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
