/*
 * Holds one placement's GMA query result: the placement id given at construction, the QueryInfo
 * once it is generated, and an error text if generation failed.
 */
package com.gl.unityadsdk;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * 信号信息实体类
 * 存储广告位 ID、广告 SDK 的查询信息以及信号收集失败时的错误信息
 */
public class SignalInfo {
  // 信号收集失败时的错误信息
  public String error;
  public String placementId;
  public QueryInfo queryInfo;

  /** 表示SignalInfo对象的构造函数 */
  public SignalInfo(String placementId) {
    this.placementId = placementId;
  }

  public String getError() {
    return this.error;
  }

  public String getPlacementId() {
    return this.placementId;
  }

  public QueryInfo getQueryInfo() {
    return this.queryInfo;
  }

  public String getQueryString() {
    // queryInfo stays null until setQueryInfo is called, so the query string is null for a
    // placement whose query has not been set.
    if (this.queryInfo != null) {
      return this.queryInfo.getQuery();
    } else {
      return null;
    }
  }

  public void setQueryInfo(QueryInfo queryInfo) {
    this.queryInfo = queryInfo;
  }

  /**
   * 设置错误信息
   * @param error 错误信息
   */
  public void setError(String error) {
    this.error = error;
  }
}
