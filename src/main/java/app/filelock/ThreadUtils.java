/*
 * Returns the numeric id of whichever thread calls currentThreadId.
 */
package app.filelock;

public abstract class ThreadUtils {
    public static final long currentThreadId() {
        Thread currentThread = Thread.currentThread();
        return currentThread.getId();
    }
}
