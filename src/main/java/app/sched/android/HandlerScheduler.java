/*
 * Scheduler that posts work onto one Android Handler. Direct schedule calls become delayed
 * messages, and createWorker hands out HandlerWorker objects that share the same handler.
 */
package app.sched.android;

import android.os.Handler;
import android.os.Message;
import disposables.Disposable;
import java.util.concurrent.TimeUnit;
import scheduling.Scheduler;
import scheduling.Worker;

/** Scheduler that executes events on a provided {@link Handler}. */
public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    /** Constructor with a Handler. */

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // Both checks run before any message is queued, so a null argument posts nothing.
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // The ScheduledRunnable is the message callback, so the handler runs it once the delay
        // passes. The delay goes through unit.toMillis, so 2 SECONDS becomes 2000 ms.
        Message message = Message.obtain(handler, scheduled);
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        // Disposing the returned object removes this callback from the handler if it has not run
        // yet.
        return scheduled;
    }
}
