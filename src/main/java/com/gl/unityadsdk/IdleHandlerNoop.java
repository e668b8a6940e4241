/*
 * Idle handler that does nothing; returning false removes it from the queue after its first call.
 */
package com.gl.unityadsdk;

import android.os.MessageQueue;

public class IdleHandlerNoop implements MessageQueue.IdleHandler {
    @Override
    public boolean queueIdle() {
        return false;
    }
}
