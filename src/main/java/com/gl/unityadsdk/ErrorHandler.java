package com.gl.unityadsdk;

/**
 * ErrorHandler 是一个接口，用于处理广告加载和展示过程中出现的错误。
 */
public interface ErrorHandler<T extends AdTag> {

  /**
   * 当广告加载或呈现出现错误时调用此方法。
   *
   * @param error 描述错误的输入对象。
   */
  void handleError(T error);
}
