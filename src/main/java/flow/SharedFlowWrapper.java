/*
 * Flow that forwards to a SharedFlowAdapter while also holding a nullable job handle. Values and
 * collection delegate to the upstream adapter. Fusing goes through FlowBuilder.flowOn with this
 * wrapper as the source.
 */
package flow;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jobs.ActiveJob;
import jobs.JobHandle;

import channels.SortRenderer;

import flowinternal.BoxAlignment;

public final class SharedFlowWrapper
implements UnlockNextDayCompletionThreshold,
Flow2,
BoxAlignment {
    public final SharedFlowAdapter upstream;
    @Nullable
    private final ActiveJob job;

    public SharedFlowWrapper(SharedFlowAdapter flow2, JobHandle jobHandle2) {
        this.upstream = flow2;
        this.job = jobHandle2;
    }

    @Override
    public final List values() {
        return this.upstream.values();
    }

    @Override
    public final Flow2 fuse(CoroutineContext context, int capacity, SortRenderer bufferConfig) {
        // Fusion wraps this wrapper, not the upstream, so the returned flow still collects through
        // this class's collect.
        return FlowBuilder.flowOn(this, context, capacity, bufferConfig);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation g) {
        this.upstream.collect(flowCollector, g);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
