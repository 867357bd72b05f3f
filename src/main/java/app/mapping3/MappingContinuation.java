/*
 * Resumption hook bound to a ParamBinder: invokeSuspend stores the resumed value in data, sets the
 * sign bit of state, then calls owner.bind with this continuation. bind is thereby re-entered with
 * the map, entry, iterator, key and mapping fields available.
 */
package app.mapping3;

import app.coroutines.internal.Continuation;
import java.util.Iterator;
import java.util.Map;

public final class MappingContinuation
extends Continuation {
    public Map map;
    public MappingEntry entry;
    public Iterator iterator;
    public Object key;
    public int state;
    public final ParamBinder owner;
    public Object data;
    public Map mapping;

    public MappingContinuation(ParamBinder binder, Continuation continuation) {
        super(continuation);
        this.owner = binder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        this.state |= 0x80000000;
        return this.owner.bind(this);
    }
}
