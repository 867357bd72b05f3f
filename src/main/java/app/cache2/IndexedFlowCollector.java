/*
 * Exposes an upstream Flow as a Flow2. Each collect call wraps the downstream collector in a fresh
 * TransformCollector, whose mode is picked from switching, and then lets the upstream drive that
 * wrapper. The result is COROUTINE_SUSPENDED while the upstream collection is suspended and Unit
 * once it completes.
 */
package app.cache2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import flow.Flow2;
import flow.FlowCollector;

import wb.Flow;

public final class IndexedFlowCollector implements Flow2 {
    /**
     * Maps to TransformCollector modes as follows: 0 to 1, 1 to 2, 2 to 27, 3 to 28, and any other
     * value to 29.
     */
    public final int switching;
    public final Flow upstream;

    public IndexedFlowCollector(Flow flow, int i) {
        this.switching = i;
        this.upstream = flow;
    }

    @Override // flow.Flow2
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each call builds its own TransformCollector, so no collector instance is shared between
        // collections; the branches differ only in the mode number.
        switch (this.switching) {
            case 0:
                TransformCollector transformCollector = new TransformCollector(flowCollector, 1);
                Object collect = this.upstream.collect(transformCollector, continuation);
                // Passing COROUTINE_SUSPENDED through unchanged lets the caller suspend; any other
                // upstream result is replaced by Unit, so the collected value never leaks out.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != coroutineSingletons) {
                    collect = Unit.INSTANCE;
                }
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            case 1:
                TransformCollector transformCollector2 = new TransformCollector(flowCollector, 2);
                Object collect2 = this.upstream.collect(transformCollector2, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect2 != coroutineSingletons2) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2 == coroutineSingletons2 ? collect2 : Unit.INSTANCE;
            case 2:
                TransformCollector transformCollector3 = new TransformCollector(flowCollector, 27);
                Object collect3 = this.upstream.collect(transformCollector3, continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect3 != coroutineSingletons3) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3 == coroutineSingletons3 ? collect3 : Unit.INSTANCE;
            case 3:
                // For example, switching 3 builds TransformCollector(flowCollector, 28), while
                // switching 9 or -1 reaches default and uses 29.
                TransformCollector transformCollector4 = new TransformCollector(flowCollector, 28);
                Object collect4 = this.upstream.collect(transformCollector4, continuation);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect4 != coroutineSingletons4) {
                    collect4 = Unit.INSTANCE;
                }
                return collect4 == coroutineSingletons4 ? collect4 : Unit.INSTANCE;
            default:
                TransformCollector transformCollector5 = new TransformCollector(flowCollector, 29);
                Object collect5 = this.upstream.collect(transformCollector5, continuation);
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect5 != coroutineSingletons5) {
                    collect5 = Unit.INSTANCE;
                }
                return collect5 == coroutineSingletons5 ? collect5 : Unit.INSTANCE;
        }
    }
}
