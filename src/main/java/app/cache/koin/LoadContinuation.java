/*
 * Holds the state that Tracker.runExclusive keeps between suspensions. On resume it stores the
 * incoming result and re-enters runExclusive with this object as the continuation.
 */
package app.cache.koin;

import app.util2.Tracker;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public d10.c_2 scope;

    public r00.h1_2 sourceState;

    public Object result;

    public int label;

    public final Tracker loader;

    public LoadContinuation(Tracker tracker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.loader = tracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its low bits as they were, before re-entering.
        this.label |= Integer.MIN_VALUE;
        return this.loader.runExclusive(null, this);
    }
}
