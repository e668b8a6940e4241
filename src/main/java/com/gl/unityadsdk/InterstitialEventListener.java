/*
 * Adds click, impression and show-failure callbacks to AdEventListener for interstitials.
 */
package com.gl.unityadsdk;

public interface InterstitialEventListener extends AdEventListener{

    void onAdClicked();
    void onAdImpression();
    void onAdFailedToShow(int errorCode, String errorMessage);


}
