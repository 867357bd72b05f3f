/*
 * Follows the same wrap-and-collect pattern as IndexedFlow, but over a v00.k_2 source and with
 * three cases chosen by kind. Kinds 0 and 1 wrap the downstream in FlowTransformCollector with 2
 * and 27, and any other kind uses TransformCollector with 16. A suspension marker from the source
 * is passed up, and any other outcome becomes Unit.INSTANCE.
 */
package app.cache.query;

import app.cache2.TransformCollector;
import app.flow.FlowTransformCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedSourceFlow implements Flow {
    public final int kind;
    public final v00.k_2 source;

    public IndexedSourceFlow(v00.k_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Declared as FlowCollector rather than the concrete type so the default case can
                // reuse this local for a TransformCollector.
                FlowCollector flowTransformCollector = new FlowTransformCollector(flowCollector, 2);
                Object collect = this.source.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                // Argument 27 is not used by any case of IndexedFlow, which jumps from 22 to 28.
                flowTransformCollector = new FlowTransformCollector(flowCollector, 27);
                collect = this.source.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            // Any kind other than 0 or 1, negative values included, lands here.
            default:
                flowTransformCollector = new TransformCollector(flowCollector, 16);
                collect = this.source.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        }
    }
}
