package com.gl.unityadsdk;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/**
 * Each outcome decrements the counter exactly once. A failure message goes through setError and a
 * success through setQueryInfo.
 */
public class QueryGenerationCallback extends QueryInfoGenerationCallback {
  public TaskCounter completionTracker;
  public SignalInfo resultSink;

  public QueryGenerationCallback(SignalInfo resultSink, TaskCounter completionTracker)
  {
    this.completionTracker = completionTracker;
    this.resultSink = resultSink;
  }

  @Override
  public void onFailure(String error) {
    this.resultSink.setError(error);
    this.completionTracker.decrement();
  }

  @Override
  public void onSuccess(QueryInfo queryInfo) {
    this.resultSink.setQueryInfo(queryInfo);
    this.completionTracker.decrement();
  }

}
