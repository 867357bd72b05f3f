/*
 * Callable returning the result of WorkCalls.compute for the ViewLoaded source held since
 * construction, so the work runs when call is invoked and not when the task is created.
 */
package app.zenlelor.edit;

import java.util.concurrent.Callable;

import work.WorkCalls;

// Both kinds currently run the same computation for the source.
public final class CallableTask implements Callable {
    public final int kind;
    public final ViewLoaded source;

    public CallableTask(ViewLoaded source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return WorkCalls.compute(source);
            default:
                return WorkCalls.compute(source);
        }
    }
}
