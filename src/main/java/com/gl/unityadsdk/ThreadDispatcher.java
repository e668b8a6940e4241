/*
 * Static entry points over ThreadHelper. Both postToMain and post hand the runnable to the
 * main-thread handler, which ensureInitialized must have created first.
 */
package com.gl.unityadsdk;

/**
 * Forwards thread operations to ThreadHelper.
 */
public final class ThreadDispatcher {

  public static void ensureInitialized() {
    ThreadHelper.ensureInitialized();
  }

  public static void postToMain(Runnable runnable) {
    ThreadHelper.postToMain(runnable);
  }

  public static void post(Runnable runnable) {
    ThreadHelper.postToMain(runnable);
  }
}
