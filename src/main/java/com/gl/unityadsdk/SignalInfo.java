package com.gl.unityadsdk;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * 信号信息实体类
 * 存储广告位 ID、广告 SDK 的查询信息以及信号收集失败时的错误信息
 */
public class SignalInfo {
  // 信号收集失败时的错误信息
  public String signal;
  /**
   * placementId is fixed at construction. queryInfo stays null until setQueryInfo is called.
   */
  public String placementId;
  public QueryInfo queryInfo;

  /** 表示SignalInfo对象的构造函数 */
  public SignalInfo(String placementId) {
    this.placementId = placementId;
  }

  public String getSignal() {
    return this.signal;
  }

  public String getPlacementId() {
    return this.placementId;
  }

  public QueryInfo getQueryInfo() {
    return this.queryInfo;
  }

  /**
   * Returns null while no QueryInfo has been set.
   */
  public String getQueryString() {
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
   * 设置信号
   * @param signal 信号
   */
  public void setSignal(String signal) {
    this.signal = signal;
  }
}
