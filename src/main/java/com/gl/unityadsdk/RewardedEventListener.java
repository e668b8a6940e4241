/*
 * Adds impression, reward and show-failure callbacks to AdEventListener for rewarded ads.
 */
package com.gl.unityadsdk;

public interface RewardedEventListener extends AdEventListener {


    void onAdImpression();
    void onUserEarnedReward();
    void onAdFailedToShow(int errorCode, String errorMessage);


}
