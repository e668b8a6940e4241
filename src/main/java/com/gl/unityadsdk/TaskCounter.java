/*
 * Counts outstanding tasks and runs the completion runnable once the count is zero or below and a
 * runnable is set. The check happens after each decrement and again when the runnable is
 * installed.
 */
package com.gl.unityadsdk;

public class TaskCounter {
  public int pending = 0;
  public Runnable onComplete;

  public TaskCounter() {
    this.pending = 0;
  }

  public synchronized void increment() {
    this.pending++;
  }

  public synchronized void decrement() {
    this.pending--;
    this.notifyIfDone();
  }

  public final void notifyIfDone() {
    if (this.pending <= 0 && this.onComplete != null) {
      this.onComplete.run();
    }
  }

  public synchronized void setOnComplete(Runnable callback) {
    this.onComplete = callback;
    this.notifyIfDone();
  }
}
