/*
 * Flow that collects a DataFlow source through a ListMapCollector bound to the downstream
 * collector and a PostContentStore. The variant picks the collector's mode.
 */
package app.cache2;

import app.data.DataFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ItemFlowMapping implements Flow {
    /**
     * A value of 0 selects mode 0; every other value selects mode 1.
     */
    public final int variant;
    /**
     * Upstream data source, collected on each collect call.
     */
    public final DataFlow source;
    public final PostContentStore store;

    public ItemFlowMapping(DataFlow dataFlow, PostContentStore postContentStore, int i) {
        this.variant = i;
        this.source = dataFlow;
        this.store = postContentStore;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, Continuation continuation) {
        // Both branches return COROUTINE_SUSPENDED if the source collection suspended, and Unit
        // otherwise, whatever collect itself returned.
        switch (this.variant) {
            case 0:
                Object collect = this.source.collect(new ListMapCollector(flowCollector, this.store, 0), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit2 = Unit.INSTANCE;
                // Any non-suspended result is replaced by Unit, so a finished collection always
                // reports Unit.
                if (collect != coroutineSingletons) {
                    collect = unit2;
                }
                if (collect == coroutineSingletons) {
                    return collect;
                }
                return unit2;
            default:
                // Same as case 0 except for the mode passed to ListMapCollector.
                Object collect2 = this.source.collect(new ListMapCollector(flowCollector, this.store, 1), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit3 = Unit.INSTANCE;
                if (collect2 != coroutineSingletons2) {
                    collect2 = unit3;
                }
                if (collect2 == coroutineSingletons2) {
                    return collect2;
                }
                return unit3;
        }
    }
}
