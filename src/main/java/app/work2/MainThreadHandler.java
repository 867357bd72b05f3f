/*
 * Builds a Handler bound to the main looper: kind 1 gives a plain Handler, and any other kind
 * gives one made by HandlerFactory.createAsync.
 */
package app.work2;

import android.os.Handler;
import android.os.Looper;

import app.async.HandlerFactory;

public final class MainThreadHandler {

    public final Handler handler;

    public MainThreadHandler(int kind) {
        switch (kind) {
            case 1:
                this.handler = new Handler(Looper.getMainLooper());
                return;
            default:
                this.handler = HandlerFactory.createAsync(Looper.getMainLooper());
                return;
        }
    }
}
