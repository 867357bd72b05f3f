/*
 * Wraps the downstream collector in a TransformCollector and collects the adapter through it. The
 * TransformCollector gets tag 19 when mode is 0 and tag 22 for any other mode.
 */
package app.cache2;

import kotlin.coroutines.Continuation;
import flow.CollectorAdapter;
import flow.Flow2;
import flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class PagedEmitFlow implements Flow2 {
    public final CollectorAdapter adapter;
    public final int mode;

    public PagedEmitFlow(final CollectorAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        if (this.mode == 0) {
            TransformCollector transformCollector = new TransformCollector(collector, 19);
            final Object collect = this.adapter.collect(transformCollector, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The suspension marker is passed back as it is so that the caller suspends. Any other
            // completion value becomes Unit.
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        } else {
            // Every nonzero mode, negatives included, shares tag 22, so this flow has only two
            // distinct behaviours.
            TransformCollector transformCollector = new TransformCollector(collector, 22);
            final Object collect = this.adapter.collect(transformCollector, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        }
    }
}
