/*
 * Adapts a kotlinx Flow so that collecting it feeds every upstream value into a FirstAvatarMapper
 * bound to the downstream collector and the RemoteSettingsCache. The index chooses the mapper
 * mode: 0 stays 0 and every other value becomes 1.
 */
package app.cache2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlowMapper8 implements Flow {

    /**
     * Only 0 is a distinct case; for example index 2 or -1 runs mode 1.
     */
    public final int index;
    public final Flow upstream;
    public final RemoteSettingsCache transform;

    public FlowMapper8(Flow upstream, RemoteSettingsCache transform, int i) {
        this.index = i;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector downstream, kotlin.coroutines.Continuation continuation) {
        switch (index) {
            case 0: {
                FirstAvatarMapper collector = new FirstAvatarMapper(downstream, transform, 0);
                Object result = upstream.collect(collector, continuation);
                // COROUTINE_SUSPENDED is returned as is so the caller suspends; completion maps to
                // Unit.
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                FirstAvatarMapper collector = new FirstAvatarMapper(downstream, transform, 1);
                Object result = upstream.collect(collector, continuation);
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
