package com.gl.unityadsdk;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/**
 * Stores the result or the error on the holder, then decrements the counter. Each callback
 * decrements once, so waiters see the stored value.
 */
public class QueryInfoCallback2 extends QueryInfoGenerationCallback {

    public TaskCounter onComplete;
    public AdQueryResult queryHolder;
    public QueryInfoCallback2(AdQueryResult queryHolder, TaskCounter onComplete) {
        this.onComplete = onComplete;
        this.queryHolder = queryHolder;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        queryHolder.setQueryInfo(queryInfo);
        onComplete.decrement();

    }

    @Override
    public void onFailure(String s) {
        queryHolder.setErrorMessage(s);
        onComplete.decrement();
    }
}
