/*
 * Pairs an Android Handler with a Pipeline and carries a mutable closed flag alongside them.
 */
package app.lordalio;

import android.os.Handler;

import media.player.Pipeline;

public final class HandlerSession {
    public final Handler handler;
    public boolean closed;
    public final Pipeline transport;

    public HandlerSession(Handler handler, Pipeline pipeline) {
        this.handler = handler;
        this.transport = pipeline;
    }
}
