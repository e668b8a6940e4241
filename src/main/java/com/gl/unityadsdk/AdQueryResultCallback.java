/*
 * Stores the outcome of one query-signal generation in its AdQueryResult, either the QueryInfo or
 * the error message, then decrements the shared TaskCounter once.
 */
package com.gl.unityadsdk;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class AdQueryResultCallback extends QueryInfoGenerationCallback {

    public TaskCounter taskCounter;
    public AdQueryResult queryResult;
    public AdQueryResultCallback(AdQueryResult queryResult, TaskCounter taskCounter) {
        this.taskCounter = taskCounter;
        this.queryResult = queryResult;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        queryResult.setQueryInfo(queryInfo);
        // Both outcomes store first and decrement after, so the count drops only once the result
        // is set.
        taskCounter.decrement();

    }

    @Override
    public void onFailure(String error) {
        queryResult.setErrorMessage(error);
        taskCounter.decrement();
    }
}
