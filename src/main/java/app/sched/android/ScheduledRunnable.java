package app.sched.android;

import android.os.Handler;
import app.common.util.SafeParcelReader;
import disposables.Disposable;

/**
 * A {@code ScheduledRunnable} runs on a {@link Handler}, but can be also disposed at once.
 */
public final class ScheduledRunnable implements Runnable, Disposable {

    public final Handler handler;
    public final Runnable task;

    public ScheduledRunnable(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void dispose() {
        // Removes pending posts of this runnable only. A run already in progress continues.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        try {
            task.run();
        }
        catch (Throwable ex) {
            // Errors from the task are caught so they do not escape into the handler's looper
            // thread. They are passed to deliverError instead.
            SafeParcelReader.deliverError(ex);
        }
    }
}
