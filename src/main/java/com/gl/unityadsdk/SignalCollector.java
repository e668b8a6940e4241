/*
 * Collects GMA query signals for lists of interstitial and rewarded placement ids and reports them
 * as a single JSON string. For each id, a SignalInfo is stored in the shared SignalStore and a
 * QueryInfo generation starts with a QueryGenerationCallback that holds that SignalInfo and the
 * TaskCounter. The completion runnable is installed last. When the counter is at or below zero
 * with the runnable set, SignalsReporter maps every stored signal from placement id to query
 * string and hands the result to the callback.
 */
package com.gl.unityadsdk;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignalCollector implements PermissionRequester {
  /**
   * Static, yet assigned by the constructor, so every instance and getSignalStore see the store of
   * the most recently constructed collector.
   */
  public static SignalStore signalStore;

  public SignalCollector(SignalStore signalStore) {
    this.signalStore = signalStore;
  }

  public static SignalStore getSignalStore() {
    return signalStore;
  }
  // 收集信号，接受应用上下文、插屏广告ID列表、激励广告ID列表和回调接口
  @Override
  public void collectSignals(
      Context applicationContext, String[] interstitialIds, String[] rewardedIds, PermissionCallback callback) {
    // 创建任务计数器对象
    TaskCounter taskCounter = new TaskCounter();
    // 遍历插屏广告ID列表，加载信号
    for (String interstitialId : interstitialIds) {
      // 增加任务计数器计数
      taskCounter.increment();
      // 加载插屏广告信号
      loadSignal(applicationContext, interstitialId, AdFormat.INTERSTITIAL, taskCounter);
    }

    // 遍历激励广告ID列表，加载信号
    for (String rewardedId : rewardedIds) {
      // 增加任务计数器计数
      taskCounter.increment();
      // 加载激励广告信号
      loadSignal(applicationContext, rewardedId, AdFormat.REWARDED, taskCounter);
    }

    // 设置任务计数器完成时的回调，创建信号发布器对象，并执行收集信号的回调
    taskCounter.setOnComplete(new SignalsReporter(callback));
  }

  /**
   * The SignalInfo enters the store before generation starts, so the report lists every placement
   * id, with a null query where none was set. An id given twice keeps only the later SignalInfo.
   * With empty id lists the counter stays at zero, and installing the reporter runs it at once.
   */
  public final void loadSignal(
      Context applicationContext, String placementId, AdFormat adFormat, TaskCounter taskCounter) {
    // 创建一个 AdRequest 对象
    AdRequest request = new AdRequest.Builder().build();
    // 创建一个 SignalInfo 对象，保存广告位 ID
    SignalInfo signalInfo = new SignalInfo(placementId);
    // 创建一个 QueryGenerationCallback 对象，用于获取广告请求的查询信息
    QueryGenerationCallback callback = new QueryGenerationCallback(signalInfo, taskCounter);
    // 将广告位 ID 和 SignalInfo 对象保存到 SignalStore 中
    signalStore.putSignal(placementId, signalInfo);
    // 生成广告请求的查询信息，由 QueryGenerationCallback 对象回调
    QueryInfo.generate(applicationContext, adFormat, request, callback);
  }

  public class SignalsReporter implements Runnable {

    public PermissionCallback callback;

    public SignalsReporter(PermissionCallback callback) {
      // 构造函数，接受一个回调对象作为参数
      this.callback = callback;
    }

    // 实现 Runnable 接口的 run 方法，汇总信号并回调结果
    @Override
    public void run() {
      // 创建一个 HashMap 对象，用于存储广告信号的查询信息
      Map<String, String> queryMap = new HashMap<>();
      // 遍历广告信号存储器中的所有信号，获取广告位 ID、查询信息和错误信息
      String error = null;

      // Iterates the whole store, not just this call's ids, so entries left by earlier calls are
      // reported too.
      for (Map.Entry<String, SignalInfo> entry : getSignalStore().getSignals().entrySet()) {
        SignalInfo signalInfo = entry.getValue();
        queryMap.put(signalInfo.getPlacementId(), signalInfo.getQueryString());
        // Only the last error met in HashMap iteration order is kept.
        if (signalInfo.getError() != null) {
          error = signalInfo.getError();
        }
      }

      // 判断是否有广告信号，如果有则回调 onSignalsCollected 方法
      if (queryMap.size() > 0) {
        // 创建一个 JSONObject 对象，用于将广告信号的查询信息转化为 JSON 字符串
        JSONObject signalObject = new JSONObject(queryMap);
        // 回调 onSignalsCollected 方法，并将广告信号的 JSON 字符串作为参数传递
        callback.onSignalsCollected(signalObject.toString());
      } else {
        // Reached only when the store has no entries at all, since any entry makes queryMap
        // non-empty.
        if (error == null) {
          // 如果没有任何信号且没有错误信息，则回调 onSignalsCollected 方法，并将空字符串作为参数传递
          callback.onSignalsCollected("");
        } else {
          // 如果有错误信息，则回调 onSignalsCollectionFailed 方法，并将错误信息作为参数传递
          callback.onSignalsCollectionFailed(error);
        }
      }
    }
  }
}
