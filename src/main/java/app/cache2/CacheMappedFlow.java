/*
 * Adapts an upstream Flow2 by wrapping each downstream collector in a FirstItemFlowCollector bound
 * to a QuoteRepository, with the wrapper's mode chosen from switching. collect returns
 * COROUTINE_SUSPENDED when the upstream collection suspends, and Unit once it finishes.
 */
package app.cache2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import flow.Flow2;
import flow.FlowCollector;

public final class CacheMappedFlow implements Flow2 {
    /**
     * Selects the collector mode: 0 and 1 pass through unchanged, and every other value, negative
     * ones included, maps to mode 2.
     */
    public final int switching;
    public final QuoteRepository cache;
    public final Flow2 upstream;

    public CacheMappedFlow(Flow2 flow2, QuoteRepository quoteRepository, int i) {
        this.switching = i;
        this.upstream = flow2;
        this.cache = quoteRepository;
    }

    @Override // flow.Flow2
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The three branches differ only in the mode handed to FirstItemFlowCollector; for
        // example, switching 7 falls to default and builds mode 2.
        switch (this.switching) {
            case 0:
                FirstItemFlowCollector firstItemFlowCollector = new FirstItemFlowCollector(flowCollector, this.cache, 0);
                Object collect = this.upstream.collect(firstItemFlowCollector, continuation);
                // Any result other than COROUTINE_SUSPENDED is replaced by Unit, so callers see
                // only those two values whatever the upstream returned.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect != coroutineSingletons) {
                    collect = Unit.INSTANCE;
                }
                return collect == coroutineSingletons ? collect : Unit.INSTANCE;
            case 1:
                FirstItemFlowCollector firstItemFlowCollector2 = new FirstItemFlowCollector(flowCollector, this.cache, 1);
                Object collect2 = this.upstream.collect(firstItemFlowCollector2, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect2 != coroutineSingletons2) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2 == coroutineSingletons2 ? collect2 : Unit.INSTANCE;
            default:
                FirstItemFlowCollector firstItemFlowCollector3 = new FirstItemFlowCollector(flowCollector, this.cache, 2);
                Object collect3 = this.upstream.collect(firstItemFlowCollector3, continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect3 != coroutineSingletons3) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3 == coroutineSingletons3 ? collect3 : Unit.INSTANCE;
        }
    }
}
