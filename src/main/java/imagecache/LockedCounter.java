/*
 * Bundles a mutable int count with its own ReentrantLock instance.
 */
package imagecache;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
    public int count;
    public final ReentrantLock lock = new ReentrantLock();
}
