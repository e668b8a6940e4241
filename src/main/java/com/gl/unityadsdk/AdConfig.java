/*
 * Holds the four strings of one ad load request (placement, query, ad unit and ad string), set
 * once by the constructor and read through getters. The fields are public, so callers can also
 * reassign them.
 */
package com.gl.unityadsdk;

/**
 * What one load asks for. The caller of AdNetworkLoader builds it.
 */
public class AdConfig {
    public String placementId;
    public String queryId;
    public String adUnitId;
    public String adString;

    public AdConfig(String placementId, String queryId, String adUnitId, String adString) {
        this.placementId = placementId;
        this.queryId = queryId;
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getQueryId() {
        return queryId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdString() {
        return adString;
    }
}
