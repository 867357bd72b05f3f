/*
 * Wraps an upstream u00.h_2 so each collect builds a FlowMapper around the downstream and the
 * PartialCourseRepository, then collects the upstream into it. The index fixed at construction
 * picks the FlowMapper mode: 0 gives mode 0 and any other value gives mode 1, so index 7 also
 * yields mode 1.
 */
package app.cache2;

import kotlin.Unit;

public final class FlowMapper5 implements u00.h_2 {

    public final int index;
    public final u00.h_2 upstream;
    public final PartialCourseRepository transform;

    public FlowMapper5(u00.h_2 upstream, PartialCourseRepository transform, int i) {
        this.index = i;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(u00.i_2 downstream, kotlin.coroutines.Continuation continuation) {
        switch (index) {
            case 0: {
                FlowMapper collector = new FlowMapper(downstream, transform, 0);
                Object result = upstream.collect(collector, continuation);
                // A suspended upstream returns COROUTINE_SUSPENDED unchanged; otherwise the result
                // becomes Unit.
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                FlowMapper collector = new FlowMapper(downstream, transform, 1);
                Object result = upstream.collect(collector, continuation);
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
