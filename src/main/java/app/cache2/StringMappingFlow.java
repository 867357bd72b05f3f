/*
 * Routes upstream values through a KeyedFlowFilter that carries prefix and the downstream
 * collector. The filter gets tag 4 for mode 0 and tag 5 otherwise. The caller receives Unit on
 * completion, or the suspension marker while upstream is suspended.
 */
package app.cache2;

import kotlin.coroutines.Continuation;
import flow.Flow2;
import flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class StringMappingFlow implements Flow2 {
    public final Flow2 upstream;
    public final String prefix;
    public final int mode;

    public StringMappingFlow(final Flow2 upstream, final String prefix, int mode) {
        this.upstream = upstream;
        this.prefix = prefix;
        this.mode = mode;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        if (this.mode == 0) {
            // A new filter is built on each collect call, so every collection starts with its own
            // filter instance.
            KeyedFlowFilter filter = new KeyedFlowFilter(collector, this.prefix, 4);
            final Object collect = this.upstream.collect((FlowCollector)filter, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        } else {
            // Any mode other than 0, not only 1, selects tag 5.
            KeyedFlowFilter filter = new KeyedFlowFilter(collector, this.prefix, 5);
            final Object collect = this.upstream.collect((FlowCollector)filter, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Only the suspension marker is passed through; any other value from upstream is
            // reported as Unit.
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        }
    }
}
