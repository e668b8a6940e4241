package com.gl.unityadsdk;

import android.content.Context;

/**
 * Collects query signals for interstitial and rewarded placements.
 */
public interface PermissionRequester {
    void collectSignals(Context context, String[] interstitialIds, String[] rewardedIds,
            PermissionCallback callback);
}
