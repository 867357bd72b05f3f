/*
 * Ties a StreamEventListener to the session's AudioTrack, running its callbacks through an
 * executor over the registry's own handler; release reverses the registration.
 */
package app.service.task;

import android.os.Handler;

import app.util2.FutureChains;
import media.util.HandlerExecutor;

public final class StreamEventRegistry {
    public final StreamEventListener callback;
    public final Handler handler;
    public final CourseAdapter session;

    public StreamEventRegistry(CourseAdapter courseAdapter) {
        this.session = courseAdapter;
        Handler handler = FutureChains.createHandler(null);
        this.handler = handler;
        // The listener is kept in a field because the same instance is needed later to unregister
        // it.
        this.callback = new StreamEventListener(this);
        courseAdapter.audioTrack.registerStreamEventCallback(new HandlerExecutor(0, handler), this.callback);
    }

    public static void release(StreamEventRegistry streamEventRegistry) {
        streamEventRegistry.session.audioTrack.unregisterStreamEventCallback(streamEventRegistry.callback);
        // Clearing the handler after unregistering drops any messages still pending on it.
        streamEventRegistry.handler.removeCallbacksAndMessages(null);
    }
}
