/*
 * Flow that wraps an upstream flow and a list of ids. It collects the upstream through a
 * CourseListCollector that feeds the downstream collector. The variant fixes the mode number that
 * collector gets. collect hides the upstream result and returns only COROUTINE_SUSPENDED or Unit.
 */
package app.cache2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;

public final class ListFilterFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * Variant 0 gives mode 1, 1 gives 5, 2 gives 6, 3 gives 9, and any other value gives 10.
     */
    public final int variant;
    /**
     * Flow collected anew on each collect call.
     */
    public final Flow upstream;
    /**
     * Id list handed unchanged to every CourseListCollector built here.
     */
    public final List ids;

    public ListFilterFlow(Flow batchFlow, List list, int i) {
        this.variant = i;
        this.upstream = batchFlow;
        this.ids = list;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, Continuation continuation) {
        Object collect;
        // The branches differ only in the mode number. Each collect call makes a new collector, so
        // separate collections share no collector state.
        switch (this.variant) {
            case 0:
                Object collect2 = this.upstream.collect(new CourseListCollector(flowCollector, this.ids, 1), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit2 = Unit.INSTANCE;
                // A completed upstream yields Unit. Only COROUTINE_SUSPENDED is passed back as is,
                // so the caller waits for resumption.
                if (collect2 != coroutineSingletons) {
                    collect2 = unit2;
                }
                if (collect2 == coroutineSingletons) {
                    return collect2;
                }
                return unit2;
            case 1:
                // Variant 1 maps to mode 5, so mode numbers are not contiguous across variants.
                collect = this.upstream.collect(new CourseListCollector(flowCollector, this.ids, 5), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit3 = Unit.INSTANCE;
                if (collect != coroutineSingletons2) {
                    collect = unit3;
                }
                if (collect == coroutineSingletons2) {
                    return collect;
                }
                return unit3;
            case 2:
                // Variant 2 maps to mode 6, one above variant 1.
                collect = this.upstream.collect(new CourseListCollector(flowCollector, this.ids, 6), continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit4 = Unit.INSTANCE;
                if (collect != coroutineSingletons3) {
                    collect = unit4;
                }
                if (collect == coroutineSingletons3) {
                    return collect;
                }
                return unit4;
            case 3:
                collect = this.upstream.collect(new CourseListCollector(flowCollector, this.ids, 9), continuation);
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit5 = Unit.INSTANCE;
                if (collect != coroutineSingletons4) {
                    collect = unit5;
                }
                if (collect == coroutineSingletons4) {
                    return collect;
                }
                return unit5;
            default:
                // Variant 4 and any unknown value, such as -1, fall through here and use mode 10.
                collect = this.upstream.collect(new CourseListCollector(flowCollector, this.ids, 10), continuation);
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit6 = Unit.INSTANCE;
                if (collect != coroutineSingletons5) {
                    collect = unit6;
                }
                if (collect == coroutineSingletons5) {
                    return collect;
                }
                return unit6;
        }
    }
}
