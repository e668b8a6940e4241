package com.gl.unityadsdk.adlibrary;

/**
 * Implemented by the game and handed to MainActivity.showInterPage.
 */
public interface InterstitialAdCallBack {
    void interstitialAdShowError(String error);

    void interstitialAdShowComplete();
}
