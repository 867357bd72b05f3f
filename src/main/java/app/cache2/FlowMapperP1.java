/*
 * Builds a keyed flow from a FlowSource: each collect wraps the downstream in a KeyedFlowFilter
 * carrying the stored key, then collects the source into it. Index 0 creates the filter in mode 1
 * and any other index in mode 2.
 */
package app.cache2;

import app.flow.FlowSource;
import kotlin.Unit;

public final class FlowMapperP1 implements u00.h_2 {

    public final int index;
    public final FlowSource upstream;
    public final String key;

    public FlowMapperP1(FlowSource upstream, String key, int i) {
        this.index = i;
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(u00.i_2 downstream, kotlin.coroutines.Continuation continuation) {
        switch (index) {
            case 0: {
                KeyedFlowFilter collector = new KeyedFlowFilter(downstream, key, 1);
                Object result = upstream.collect(collector, continuation);
                // A suspended collect returns COROUTINE_SUSPENDED; a finished one returns Unit.a.
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.a;
                }
                return result;
            }
            default: {
                // Every index other than 0 lands here, e.g. 1 or 5.
                KeyedFlowFilter collector = new KeyedFlowFilter(downstream, key, 2);
                Object result = upstream.collect(collector, continuation);
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.a;
                }
                return result;
            }
        }
    }
}
