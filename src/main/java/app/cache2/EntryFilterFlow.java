/*
 * Feeds upstream values through an adapter from EntityMappingCollector that is bound to provider.
 * The adapter is chosen from mode once per collect call, and the caller is told either that
 * collection suspended or that it completed.
 */
package app.cache2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Flow that collects upstream through an EntityMappingCollector bound to provider; mode 0 selects
 * its UnitFlowCollector (the first program, or Empty) and every other mode its ListFlowCollector.
 */
public final class EntryFilterFlow implements Flow {
    public final Flow upstream;
    public final ProgramFlowProvider provider;
    public final int mode;

    public EntryFilterFlow(final Flow upstream, final ProgramFlowProvider provider, int mode) {
        this.upstream = upstream;
        this.provider = provider;
        this.mode = mode;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        if (this.mode == 0) {
            // Each collect call builds its own adapter, so separate collections of this flow never
            // share an adapter instance, though they do share provider.
            EntityMappingCollector.UnitFlowCollector adapter = new EntityMappingCollector.UnitFlowCollector(this.provider, collector);
            final Object collect = this.upstream.collect((FlowCollector)adapter, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any result other than the suspension marker means upstream finished without
            // suspending, so the value is replaced by Unit. The marker itself is returned
            // unchanged so that the caller suspends and is resumed later.
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        } else {
            EntityMappingCollector.ListFlowCollector adapter = new EntityMappingCollector.ListFlowCollector(this.provider, collector);
            final Object collect = this.upstream.collect((FlowCollector)adapter, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        }
    }
}
