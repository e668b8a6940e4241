package com.gl.unityadsdk;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * Holds a token and then either the generated QueryInfo or an error message.
 * AdQueryResultCallback fills them in.
 */
public class AdQueryResult {



    public void setQueryInfo(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String token ;

    public String errorMessage;
    public QueryInfo queryInfo;

    public AdQueryResult(String token) {
        this.token = token;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getToken() {
        return token;
    }

    public QueryInfo getQueryInfo() {
        return queryInfo;
    }

    /**
     * Returns null until a QueryInfo has been stored, and also after a failure.
     */
    public String getQueryString() {
        return queryInfo != null ? queryInfo.getQuery() :  null;
    }
}
