/*
 * Holds the context, config, signal holder and error handler that a loader needs. It turns the
 * stored query info and the config's ad string into an AdRequest, then passes that request to the
 * subclass's loadWithRequest. When there is no signal holder, no request is built and a
 * missing-query error goes to the error handler instead.
 */
package com.gl.unityadsdk;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

public abstract class AdLoaderBase implements AdLoader {
  public Context context;
  public ErrorHandler errorHandler;
  public AdConfig adConfig;
  /**
   * May be null. load() checks it before building any request.
   */
  public AdSignalHolder signalHolder;

  public AdLoaderBase(
      Context context,
      AdConfig adConfig,
      AdSignalHolder signal,
      ErrorHandler errorHandler
  ) {
    this.context = context;
    this.adConfig = adConfig;
    this.signalHolder = signal;
    this.errorHandler = errorHandler;
  }

  /**
   * The callback reaches the subclass only on the signal path. When the error branch is taken, the
   * callback is never invoked.
   */
  public void load(AdEventCallback callback) {
    // 如果 signalHolder 不为空，即已经获取到了请求信息，则将 AdRequest 对象发送给 loadWithRequest 方法
    if (this.signalHolder != null) {
      // 创建 AdInfo 对象，包含查询信息和广告字符串
      AdInfo adInfo = new AdInfo(this.signalHolder.getQueryInfo(), this.adConfig.getAdString());
      AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();
      loadWithRequest(callback, request);
      // 如果没有获取到请求信息，则交给 errorHandler 处理错误
    } else {
      // 调用 errorHandler 回调方法，将广告错误信息传递给客户端
      this.errorHandler.handleError(GmaAdError.missingQueryError(this.adConfig));
    }
  }

  // 子类需实现该方法，该方法接收 AdEventCallback 和 AdRequest 对象作为参数
  public abstract void loadWithRequest(AdEventCallback callback, AdRequest request);
}
