package app.cache2;

import kotlin.coroutines.Continuation;
import flow.Flow2;
import flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Flow that collects upstream through an EntityMappingCollector bound to provider; mode 0 selects
 * variant 0 and every other mode selects variant 1.
 */
public final class EntryFilterFlow implements Flow2 {
    public final Flow2 upstream;
    public final ProgramFlowProvider provider;
    public final int mode;

    public EntryFilterFlow(final Flow2 upstream, final ProgramFlowProvider provider, int mode) {
        this.upstream = upstream;
        this.provider = provider;
        this.mode = mode;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        if (this.mode == 0) {
            EntityMappingCollector adapter = new EntityMappingCollector(collector, this.provider, 0);
            final Object collect = this.upstream.collect((FlowCollector)adapter, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        } else {
            EntityMappingCollector adapter = new EntityMappingCollector(collector, this.provider, 1);
            final Object collect = this.upstream.collect((FlowCollector)adapter, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        }
    }
}
