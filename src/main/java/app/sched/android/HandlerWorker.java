package app.sched.android;

import android.os.Handler;
import android.os.Message;
import disposables.Disposable;
import disposal.EmptyDisposable;
import java.util.concurrent.TimeUnit;
import scheduling.Worker;

/** Scheduler Worker that schedules events with a given {@link Handler}. */
public final class HandlerWorker extends Worker {

    /** A handler used for scheduling events. */
    public final Handler handler;
    /** Has this worker been disposed. */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // Returned in place of a task whenever nothing was scheduled.
        Disposable empty = EmptyDisposable.INSTANCE;
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        // A disposed worker accepts no new tasks.
        if (disposed) {
            return empty;
        }

        ScheduledRunnable runnable = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, runnable);
        // Tagging the message with this worker lets dispose() remove exactly this worker's
        // messages from a shared handler.
        message.obj = this;
        // The delay is truncated to milliseconds. For example, 1500 microseconds becomes 1 ms.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // If we are disposed directly after adding the message, remove the added event from the queue.
        if (disposed) {
            // Do not remove all, the Handler might be shared. Remove the specific message.
            handler.removeCallbacks(runnable);
            return empty;
        }

        // Disposing the returned runnable cancels only this one task.
        return runnable;
    }

    @Override
    public void dispose() {
        // The flag is set first so that a racing schedule() sees it and removes the message it
        // just posted.
        disposed = true;
        // Remove all events scheduled by this Worker.
        handler.removeCallbacksAndMessages(this);
    }

}
