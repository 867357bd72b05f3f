/*
 * Resumption hook for SerializerKey.serializeSession: invokeSuspend stores the resumed value in
 * result, sets the sign bit of state, and calls serializeSession again with every argument null
 * except this continuation. Besides result and state it exposes public fields for a session store,
 * an owner renderer, an input, an iterator, a flow and a list.
 */
package app.collect;

import app.coroutines.internal.Continuation;
import app.flow.SessionFlow;
import app.session.SessionStore;
import java.util.Iterator;
import java.util.List;

public final class SessionContinuation
extends Continuation {
    public SessionStore session;
    public int state;
    public Object input;
    public SortRenderer owner;
    public Iterator iterator;
    public SessionFlow flow;
    public List list;
    public Object result;

    public SessionContinuation(app.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= 0x80000000;
        return SerializerKey.serializeSession(null, null, null, null, null, this);
    }
}
