/*
 * Maps placement ids to SignalInfo in a plain HashMap. putSignal replaces any entry for the same
 * id, and getSignal returns null for an unknown id.
 */
package com.gl.unityadsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 信号存储类，用于按广告位 ID 存储广告信号信息
 *
 * 该类使用HashMap来存储信号信息，以便快速查找。
 */
public class SignalStore {
  // 存储广告信号的哈希表，key为广告位 ID，value为信号信息
  public Map<String, SignalInfo> signals = new HashMap<>();

  /**
   * Returns the live map itself rather than a copy.
   */
  public Map<String, SignalInfo> getSignals() {
    return this.signals;
  }

  public SignalInfo getSignal(String placementId) {
    return this.signals.get(placementId);
  }

  public void putSignal(String placementId, SignalInfo signal) {
    this.signals.put(placementId, signal);
  }
}
