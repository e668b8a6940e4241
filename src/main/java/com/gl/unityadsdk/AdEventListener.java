/*
 * Callbacks a listener receives as an ad loads, opens and closes.
 */
package com.gl.unityadsdk;

public interface AdEventListener {
    void onAdFailedToLoad(int errorCode, String errorMessage);
    void onAdLoaded();
    void onAdOpened();
    void onAdClosed();
}
