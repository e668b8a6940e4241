package com.gl.unityadsdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Holds the worker-thread and UI-thread handlers used to post operations.
 */
public class ThreadHelper {

  public static class ThreadHelperState extends BaseAd {
  }

  public static ThreadHelperState helperHolder = null;
  public static int threadCount = 1;

  public static HandlerThread workerThread;
  public static Handler workerHandler;
  public static Handler mainHandler;

  /**
   * Rebuilds everything if any piece is missing, which also starts a new worker thread.
   */
  public static void ensureInitialized() {
    if (helperHolder == null || workerThread == null || workerHandler == null
        || mainHandler == null) {
      initialize();
    }
  }

  public static void initialize() {
    // Use one less thread than the number of CPU cores the device has, but at least 1
    // and no more than 6.
    threadCount = Runtime.getRuntime().availableProcessors() - 1;
    // Examples: 8 cores give 7, capped to 6; 1 core gives 0, raised to 1.
    if (threadCount < 1) {
      threadCount = 1;
    }
    if (threadCount > 6) {
      threadCount = 6;
    }
    helperHolder = new ThreadHelperState();
    workerThread = new HandlerThread("qlinks-single-async-thread");
    workerThread.start();
    workerHandler = new Handler(workerThread.getLooper());
    mainHandler = new Handler(Looper.getMainLooper());

    Looper.myQueue().addIdleHandler(new IdleHandlerNoop());
  }

  /**
   * Requires initialization first, because mainHandler is null until then.
   */
  public static void postToMain(final Runnable runnable) {
    mainHandler.post(runnable);
  }
}
