package com.gl.unityadsdk;

/**
 * Runs tasks on ThreadHelper's worker thread.
 */
public final class BackgroundExecutor {

  public static void execute(Runnable runnable) {
    ThreadHelper.ensureInitialized();
    ThreadHelper.workerHandler.post(runnable);
  }
}
