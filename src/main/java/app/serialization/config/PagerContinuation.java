/*
 * Holds the suspended state of DurationOptionsState.load between resumptions, and its public
 * fields keep values across suspension points. invokeSuspend records the resumed value, sets the
 * top bit of label, and calls load again with this same object so load can continue from it.
 */
package app.serialization.config;

import java.util.LinkedHashMap;

public final class PagerContinuation extends app.continuation.Continuation {
    public app.result.DomainMapper cache;
    public app.paging.DurationOptionsState owner;
    public LinkedHashMap map;
    public String key;
    public int counter;
    public Object result;
    public int label;
    public final app.paging.DurationOptionsState source;

    public PagerContinuation(app.paging.DurationOptionsState durationOptionsState, app.continuation.SortRenderer sortRenderer) {
        super(sortRenderer);
        this.source = durationOptionsState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return app.paging.DurationOptionsState.load(this.source, null, this);
    }
}
