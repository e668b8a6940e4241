/*
 * Receives the result of query-info generation and stores it in the given AdSignalHolder: the
 * QueryInfo on success, or the error text on failure. In both cases it then decrements the shared
 * TaskCounter, so whatever counts pending generations sees this one finish.
 */
package com.gl.unityadsdk;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback extends QueryInfoGenerationCallback{
    public TaskCounter taskCounter;
    public AdSignalHolder signalHolder;

    public QueryInfoCallback(AdSignalHolder signalHolder, TaskCounter taskCounter){
        super();
        this.taskCounter = taskCounter;
        this.signalHolder = signalHolder;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        this.signalHolder.setQueryInfo(queryInfo);
        // The decrement comes after the store, so the result is already in the holder when the
        // count drops.
        this.taskCounter.decrement();
    }

    @Override
    public void onFailure(String error) {
        this.signalHolder.setError(error);
        this.taskCounter.decrement();
    }
}
