/*
 * A second resume frame for FilterCollector.emit, built the same way: it keeps the resumed value,
 * sets the sign bit of state and calls emit again.
 */
package app.cache2;

import app.batch.FilterCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChannelEmitContinuation extends ContinuationImpl {
    public final FilterCollector owner;
    public int state;
    public Object result;
    public ChannelEmitContinuation(FilterCollector o, Continuation c) { super(c); owner = o; }
    @Override
    public Object invokeSuspend(Object r) { result = r; state |= Integer.MIN_VALUE; return owner.emit(null, this); }
}
