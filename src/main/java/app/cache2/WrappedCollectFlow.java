/*
 * Collects upstream through a ListCollector built from the downstream collector and repo. It
 * returns the suspension marker unchanged, or Unit once upstream completes.
 */
package app.cache2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public final class WrappedCollectFlow implements Flow {
    public final Flow upstream;
    public final PinnedItemRepository repo;
    public final int mode;

    public WrappedCollectFlow(final Flow upstream, final PinnedItemRepository repo, int mode) {
        this.upstream = upstream;
        this.repo = repo;
        this.mode = mode;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        // Only mode 0 is passed on as 0; every other mode reaches the ListCollector as 1, so a
        // mode of 2 or -1 behaves exactly like 1.
        if (this.mode == 0) {
            ListCollector listCollector = new ListCollector(collector, this.repo, 0);
            final Object collect = this.upstream.collect(listCollector, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Comparing with COROUTINE_SUSPENDED keeps a suspension visible to the caller, while a
            // finished collection reports Unit whatever upstream returned.
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        } else {
            ListCollector listCollector = new ListCollector(collector, this.repo, 1);
            final Object collect = this.upstream.collect(listCollector, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        }
    }
}
