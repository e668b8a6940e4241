package com.gl.unityadsdk;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/**
 * Passes a query generation result to the holder and the counter. Success and failure each
 * decrement exactly once, so a wait on the counter ends either way.
 */
public class QueryInfoCallback extends QueryInfoGenerationCallback{
    public TaskCounter completionListener;
    public AdSignalHolder queryInfoListener;

    public QueryInfoCallback(AdSignalHolder queryInfoListener, TaskCounter completionListener){
        super();
        this.completionListener = completionListener;
        this.queryInfoListener = queryInfoListener;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        // The result is stored before the decrement, so whoever waits for the count sees it.
        this.queryInfoListener.setQueryInfo(queryInfo);
        this.completionListener.decrement();
    }

    @Override
    public void onFailure(String error) {
        this.queryInfoListener.setError(error);
        this.completionListener.decrement();
    }
}
