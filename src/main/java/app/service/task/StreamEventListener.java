/*
 * Relays the AudioTrack's stream events onto the session's event queue, each posted with code -1.
 * Data requests and tear-down both post an EventDispatcher of type 29, and the end of presentation
 * posts an ActionDispatcher of type 0.
 */
package app.service.task;

import android.media.AudioTrack;

import media.player.EventDispatcher;

public final class StreamEventListener extends AudioTrack.StreamEventCallback {
    public final StreamEventRegistry registry;

    public StreamEventListener(StreamEventRegistry streamEventRegistry) {
        this.registry = streamEventRegistry;
    }

    public final void onDataRequest(AudioTrack audioTrack, int i) {
        this.registry.session.eventQueue.post(-1, new EventDispatcher(29));
    }

    public final void onPresentationEnded(AudioTrack audioTrack) {
        this.registry.session.eventQueue.post(-1, new ActionDispatcher(0));
    }

    public final void onTearDown(AudioTrack audioTrack) {
        this.registry.session.eventQueue.post(-1, new EventDispatcher(29));
    }
}
