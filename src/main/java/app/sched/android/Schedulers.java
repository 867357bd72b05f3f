/*
 * Holds the main-looper HandlerScheduler, read once from MainScheduler.MAIN at class load.
 * getMainScheduler returns it after a null check.
 */
package app.sched.android;

import errors.ExceptionHelper;

/** Holds the main-thread scheduler. */
public abstract class Schedulers {

    public static final HandlerScheduler mainScheduler;

    static {
        try {
            HandlerScheduler scheduler = MainScheduler.MAIN;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            mainScheduler = scheduler;
        }
        catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static HandlerScheduler getMainScheduler() {
        HandlerScheduler local = mainScheduler;
        if (local == null) {
            throw new NullPointerException("scheduler == null");
        }
        return local;
    }
}
