/*
 * Holds per-table state sized once at construction. The versions and pending arrays share one
 * length, two volatile flags track initialisation and syncing, and two separate ReentrantLocks are
 * provided.
 */
package app.database2;

import java.util.concurrent.locks.ReentrantLock;

public final class TableVersionState {
    public final boolean[] pending;
    public volatile boolean syncing;
    public final long[] versions;
    public volatile boolean initialized = false;
    public final ReentrantLock lock = new ReentrantLock();
    public final ReentrantLock syncLock = new ReentrantLock();

    public TableVersionState(int size) {
        this.versions = new long[size];
        this.pending = new boolean[size];
    }
}
