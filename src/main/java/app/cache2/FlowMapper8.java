package app.cache2;

import app.query.QueryFlow;
import kotlin.Unit;

/**
 * A flow that wraps the downstream in a FirstAvatarMapper, so each QueryFlow value goes through
 * RemoteSettingsCache.
 */
public final class FlowMapper8 implements u00.h_2 {

    public final int index;
    public final QueryFlow upstream;
    public final RemoteSettingsCache transform;

    public FlowMapper8(QueryFlow upstream, RemoteSettingsCache transform, int i) {
        this.index = i;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(u00.i_2 downstream, kotlin.coroutines.Continuation continuation) {
        // Index 0 uses mapper mode 0; any other index uses mode 1.
        switch (index) {
            case 0: {
                FirstAvatarMapper collector = new FirstAvatarMapper(downstream, transform, 0);
                Object result = upstream.collect(collector, continuation);
                // The suspension marker is returned as is; completion is reported as Unit.
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.a;
                }
                return result;
            }
            default: {
                FirstAvatarMapper collector = new FirstAvatarMapper(downstream, transform, 1);
                Object result = upstream.collect(collector, continuation);
                if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.a;
                }
                return result;
            }
        }
    }
}
