/*
 * Drives rewarded video through the IronSource SDK, whose static API holds the ad instead of this
 * object. initAndSetListener initializes the SDK and registers one listener. Availability marks
 * readiness, and opening dispatches startEvent and clears readiness. A reward dispatches
 * successEvent and closing reports the show result; both are posted through ThreadDispatcher. Show
 * failures are reported by message.
 */
package com.gl.unityadsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSourceRewarded extends BaseAdController {

    public void initAndSetListener(final Activity activity, String appKey) {
        // A null activity skips both the init and the listener registration.
        if (activity == null) {
            return;
        }

        IronSource.init(activity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setRewardedVideoListener(createListener(activity));
    }

    public final RewardedVideoListener createListener(Activity activity) {
        return new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdStarted() {
            }


            @Override
            public void onRewardedVideoAdEnded() {

            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                ThreadDispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(successEvent, AdSourceNames.ironSourceSourceName);
                    }
                });
            }

            @Override
            public void onRewardedVideoAdClosed() {
                ThreadDispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        if(getShowListener()!=null)
                            getShowListener().onResult(getShowResult());
                    }
                });
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean success) {
                // Only availability marks the ad ready; a false value leaves the flag as it is,
                // and readiness is cleared on open instead.
                if (success) {
                    setAdReady(true);
                }
            }


            @Override
            public void onRewardedVideoAdOpened() {
                dispatch(startEvent, AdSourceNames.ironSourceSourceName);
                setAdReady(false);
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                // This passes the error message, not a numeric code as the other controllers do.
                notifyAdError(ironSourceError.getErrorMessage(), AdSourceNames.ironSourceSourceName);
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        };
    }

    @Override
    public void show(Activity activity) {
        // If no video is available the call does nothing and no listener is told.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        }
    }

    /**
     * Does nothing; no reload is requested here.
     */
    public void reloadAd(Activity activity) {

    }
}
