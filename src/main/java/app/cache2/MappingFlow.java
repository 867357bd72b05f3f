/*
 * Flow that runs an upstream flow through a MappingCollector2 built from the downstream collector
 * and a CourseRepositoryImpl. The variant only decides which mode number the collector gets.
 * collect reduces the upstream result to either COROUTINE_SUSPENDED or Unit.
 */
package app.cache2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class MappingFlow implements Flow {
    /**
     * Variant 0 gives mode 1, 1 gives 3, 2 gives 4, 3 gives 5, 4 gives 6, and any other value
     * gives 7. Mode 2 is never chosen here.
     */
    public final int variant;
    /**
     * Collected once per collect call, with a fresh collector each time.
     */
    public final Flow upstream;
    /**
     * Repository handed to each MappingCollector2; this flow itself does not call it.
     */
    public final CourseRepositoryImpl repository;

    public MappingFlow(Flow flow, CourseRepositoryImpl courseRepositoryImpl, int i) {
        this.variant = i;
        this.upstream = flow;
        this.repository = courseRepositoryImpl;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, Continuation continuation) {
        // Adding a variant means adding a branch here; otherwise the variant falls into the
        // default and gets mode 7.
        switch (this.variant) {
            case 0:
                // Variant 0 uses mode 1, so mode numbers are offset from variant numbers.
                Object collect = this.upstream.collect(new MappingCollector2(flowCollector, this.repository, 1), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit2 = Unit.INSTANCE;
                // Anything other than COROUTINE_SUSPENDED becomes Unit, so the caller never sees
                // the upstream's own return value.
                if (collect != coroutineSingletons) {
                    collect = unit2;
                }
                // Passing COROUTINE_SUSPENDED through tells the caller to wait until the
                // continuation is resumed.
                if (collect == coroutineSingletons) {
                    return collect;
                }
                return unit2;
            case 1:
                // For variants 1 to 4 the mode is the variant plus 2; for example, variant 3 gives
                // mode 5.
                Object collect2 = this.upstream.collect(new MappingCollector2(flowCollector, this.repository, 3), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit3 = Unit.INSTANCE;
                if (collect2 != coroutineSingletons2) {
                    collect2 = unit3;
                }
                if (collect2 == coroutineSingletons2) {
                    return collect2;
                }
                return unit3;
            case 2:
                Object collect3 = this.upstream.collect(new MappingCollector2(flowCollector, this.repository, 4), continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit4 = Unit.INSTANCE;
                if (collect3 != coroutineSingletons3) {
                    collect3 = unit4;
                }
                if (collect3 == coroutineSingletons3) {
                    return collect3;
                }
                return unit4;
            case 3:
                Object collect4 = this.upstream.collect(new MappingCollector2(flowCollector, this.repository, 5), continuation);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit5 = Unit.INSTANCE;
                if (collect4 != coroutineSingletons4) {
                    collect4 = unit5;
                }
                if (collect4 == coroutineSingletons4) {
                    return collect4;
                }
                return unit5;
            case 4:
                Object collect5 = this.upstream.collect(new MappingCollector2(flowCollector, this.repository, 6), continuation);
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit6 = Unit.INSTANCE;
                if (collect5 != coroutineSingletons5) {
                    collect5 = unit6;
                }
                if (collect5 == coroutineSingletons5) {
                    return collect5;
                }
                return unit6;
            // Variant 5, negative values and larger ones all use mode 7.
            default:
                Object collect6 = this.upstream.collect(new MappingCollector2(flowCollector, this.repository, 7), continuation);
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit7 = Unit.INSTANCE;
                if (collect6 != coroutineSingletons6) {
                    collect6 = unit7;
                }
                if (collect6 == coroutineSingletons6) {
                    return collect6;
                }
                return unit7;
        }
    }
}
