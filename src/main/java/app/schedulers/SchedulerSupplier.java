/*
 * Callable that returns an object chosen by a fixed index. Indices 0 to 3 return the same shared
 * scheduler instances from the holder classes on every call. Index 4, index 6 and any other value
 * build a new collection on each call, and index 5 returns null.
 */
package app.schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.collections.FaqStore;
import app.collections.LinkedStore;

public final class SchedulerSupplier implements Callable {
    public final int index;

    public SchedulerSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 0:
                return SchedulerDefaults.immediate;
            case 1:
                return SingleSchedulerHolder.single;
            case 2:
                return ComputationSchedulerHolder.computation;
            case 3:
                return NewThreadSchedulerHolder.newThread;
            case 4:
                return new ArrayList(16);
            // Index 5 is the only case that returns null.
            case 5:
                return null;
            case 6:
                return new FaqStore(16);
            default:
                return new LinkedStore();
        }
    }
}
