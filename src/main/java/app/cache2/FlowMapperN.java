/*
 * Turns a kotlinx Flow into a derived flow: collecting it routes each upstream value through an
 * AvatarFlowMapper bound to the downstream collector and the BackgroundAudioRepository. The
 * constructor's index selects the mapper mode, and collect returns only once the upstream collect
 * finishes or suspends.
 */
package app.cache2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlowMapperN implements Flow {

    /**
     * Index to mode: 0 to 0, 1 to 1, 2 to 3, any other value to 4; so index 9 or -1 gives mode 4.
     */
    public final int index;
    public final Flow upstream;
    public final BackgroundAudioRepository transform;

    public FlowMapperN(Flow upstream, BackgroundAudioRepository transform, int i) {
        this.index = i;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector downstream, kotlin.coroutines.Continuation continuation) {
        switch (index) {
            case 0: {
                AvatarFlowMapper collector = new AvatarFlowMapper(downstream, transform, 0);
                Object result = upstream.collect(collector, continuation);
                // Suspension passes straight through; a finished upstream is reported as Unit.
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                AvatarFlowMapper collector = new AvatarFlowMapper(downstream, transform, 1);
                Object result = upstream.collect(collector, continuation);
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 2: {
                // Index 2 is not passed through as the mode; it selects mode 3.
                AvatarFlowMapper collector = new AvatarFlowMapper(downstream, transform, 3);
                Object result = upstream.collect(collector, continuation);
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                // Catches every index outside 0 to 2.
                AvatarFlowMapper collector = new AvatarFlowMapper(downstream, transform, 4);
                Object result = upstream.collect(collector, continuation);
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
