/*
 * Resumption hook for SerializerKey.deserializeSession: invokeSuspend records the resumed value in
 * result, sets the sign bit of state, then re-enters deserializeSession with every argument null
 * except this continuation.
 */
package app.collect;

import app.coroutines.internal.Continuation;
import app.flow.TagAdapter;

public final class LoadContinuation
extends Continuation {
    public TagAdapter source;
    public Object result;
    public int state;

    public LoadContinuation(app.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= 0x80000000;
        return SerializerKey.deserializeSession(null, null, null, null, null, null, null, this);
    }
}
