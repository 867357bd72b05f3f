package app.sched.android;

import android.os.Handler;
import android.os.Looper;

/**
 * Tasks posted through MAIN run on the main thread.
 */
public abstract class MainScheduler {

    /** Scheduler bound to the main looper. */
    public static final HandlerScheduler MAIN =
            new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
