/*
 * Flow that combines an array of upstream flows through one of three kinds of combine function,
 * chosen by which constructor is used. Collecting wraps the held function in a
 * PlaylistScreenState. That state, the flows, the downstream collector and NullSupplier then go to
 * NoValue.collectWith. Any result other than a suspension becomes Unit.
 */
package flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import flowinternal.NoValue;

import functions.CombineFunction5;
import functions.CombineFunction6;
import functions.PageContent;

public final class CollectorAdapter
implements Flow2 {
    // Selects which kind of combine function is held
    public final int variant;
    public final Flow2[] flows;
    public final SuspendLambda combine;

    public CollectorAdapter(Flow2[] flow2Arr, PageContent pageContent) {
        this.variant = 0;
        this.flows = flow2Arr;
        // The cast throws ClassCastException unless the given function is also a SuspendLambda;
        // the same holds in the other constructors.
        this.combine = (SuspendLambda) pageContent;
    }

    public CollectorAdapter(Flow2[] flow2Arr, CombineFunction5 combineFunction5) {
        this.variant = 1;
        this.flows = flow2Arr;
        this.combine = (SuspendLambda) combineFunction5;
    }

    public CollectorAdapter(Flow2[] flow2Arr, CombineFunction6 combineFunction6) {
        this.variant = 2;
        this.flows = flow2Arr;
        this.combine = (SuspendLambda) combineFunction6;
    }

    @Override
    public final Object collect(FlowCollector $this$collect, Continuation continuation) {
        // Each branch casts combine back to the kind its constructor stored. Variant 2, and any
        // other value, takes the final path.
        switch (this.variant) {
            case 0: {
                PlaylistScreenState state = new PlaylistScreenState(null, (PageContent)this.combine);
                Object result = NoValue.collectWith(NullSupplier.INSTANCE, continuation, $this$collect, state, this.flows);
                // COROUTINE_SUSPENDED is passed up so the caller suspends; any other result means
                // collection finished and becomes Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                PlaylistScreenState state = new PlaylistScreenState(null, (CombineFunction5)this.combine);
                Object result = NoValue.collectWith(NullSupplier.INSTANCE, continuation, $this$collect, state, this.flows);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
        PlaylistScreenState state = new PlaylistScreenState(null, (CombineFunction6)this.combine);
        Object result = NoValue.collectWith(NullSupplier.INSTANCE, continuation, $this$collect, state, this.flows);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
