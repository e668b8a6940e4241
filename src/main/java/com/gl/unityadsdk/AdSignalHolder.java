/*
 * Holds the outcome of one signal request for a single ad unit id: the QueryInfo on success or an
 * error message on failure, each null until a callback sets it.
 */
package com.gl.unityadsdk;

import com.google.android.gms.ads.query.QueryInfo;

public class AdSignalHolder {

    public QueryInfo queryInfo;
    public String error;

    public String adUnitId;

    public AdSignalHolder(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public String getError() {
        return error;
    }

    public String getAdUnitId() { return adUnitId; }

    public QueryInfo getQueryInfo() {
        return this.queryInfo;
    }

    /**
     * Returns null while no QueryInfo is set, and that QueryInfo's query string once one is.
     */
    public String getQueryString()
    {
        String signal = null;

        if (queryInfo != null)
        {
            signal = queryInfo.getQuery();
        }

        return signal;
    }


    public void setQueryInfo(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
    }

    public void setError(String error) {
        this.error = error;
    }
}
