/*
 * Derives a keyed flow from a BatchFlow: collecting wraps the downstream in a KeyedFlowFilter with
 * the stored key and collects the batch flow into it. The index chooses the filter mode, and the
 * call returns COROUTINE_SUSPENDED while upstream is suspended or Unit once it completes.
 */
package app.cache2;

import app.batch.BatchFlow;
import kotlin.Unit;

public final class KeyedFlowMapper implements u00.h_2 {

    /**
     * Index to mode: 0 to 0, 1 to 3, anything else to 6; index 4, for example, gives mode 6.
     */
    public final int index;
    public final BatchFlow upstream;
    public final String key;

    public KeyedFlowMapper(BatchFlow upstream, String key, int i) {
        this.index = i;
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(u00.i_2 downstream, kotlin.coroutines.Continuation continuation) {
        switch (index) {
            case 0: {
                KeyedFlowFilter collector = new KeyedFlowFilter(downstream, key, 0);
                Object result = upstream.collect(collector, continuation);
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                KeyedFlowFilter collector = new KeyedFlowFilter(downstream, key, 3);
                Object result = upstream.collect(collector, continuation);
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                // Default covers every index except 0 and 1.
                KeyedFlowFilter collector = new KeyedFlowFilter(downstream, key, 6);
                Object result = upstream.collect(collector, continuation);
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
