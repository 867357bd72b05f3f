/*
 * Wraps an upstream Flow. On collect, a fixed caseIndex chooses one of three collector wrappers
 * (FlowTransformCollector, TransformCollector or ReflectionFlowMapper), which is built around the
 * downstream collector with a preset int argument, and the upstream is collected through it. The
 * index is set once in the constructor, so a given instance applies the same wrapper on every
 * collect. The outcome is normalised: a suspension marker passes up unchanged and any other result
 * becomes Unit. The caller's continuation is handed straight to upstream.collect, so this class
 * keeps no state of its own across suspension.
 */
package app.cache.query;

import app.cache2.ReflectionFlowMapper;
import app.cache2.TransformCollector;
import app.flow.FlowTransformCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    /**
     * Selects the wrapper in collect. Indexes 0 to 13 use FlowTransformCollector, 14 to 24 use
     * TransformCollector and 25 to 28 use ReflectionFlowMapper. Every other value, negative ones
     * included, falls to the default case.
     */
    public final int caseIndex;
    /**
     * The flow that is actually collected; its items reach the downstream collector only through
     * the chosen wrapper.
     */
    public final Flow upstream;

    /**
     * Takes the upstream first and the index second. Neither is checked, so an out-of-range index
     * is accepted here and is only resolved by the default case at collect time.
     */
    public IndexedFlow(Flow upstream, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.caseIndex) {
            // Cases 0 to 13 all wrap with FlowTransformCollector; only the int argument passed to
            // it changes.
            case 0:
                // The wrapper argument is not the case index. For cases 0 to 7 it is the index
                // plus 3 (0 gives 3, 7 gives 10), but the pattern stops at case 8.
                FlowTransformCollector flowTransformCollector = new FlowTransformCollector(collector, 3);
                // Yields either COROUTINE_SUSPENDED, meaning collection finishes later and its
                // result arrives through the continuation, or whatever the upstream completed
                // with.
                Object collect = this.upstream.collect(flowTransformCollector, continuation);
                // Any result that is not a suspension is replaced with Unit.INSTANCE, so the
                // caller never sees the upstream's own return value.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends as well.
                // Otherwise the method returns Unit, which after the step above is the value in
                // every non-suspended outcome.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                flowTransformCollector = new FlowTransformCollector(collector, 4);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 2:
                // Case 2 is case 0 with argument 5. Between cases in the same group only this
                // number differs, so any difference in their behaviour comes from how the wrapper
                // class uses it.
                flowTransformCollector = new FlowTransformCollector(collector, 5);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 3:
                flowTransformCollector = new FlowTransformCollector(collector, 6);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 4:
                flowTransformCollector = new FlowTransformCollector(collector, 7);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 5:
                flowTransformCollector = new FlowTransformCollector(collector, 8);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 6:
                flowTransformCollector = new FlowTransformCollector(collector, 9);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 7:
                flowTransformCollector = new FlowTransformCollector(collector, 10);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 8:
                // Case 8 breaks the index-plus-3 run: it passes 13, not 11. Later cases pass 16,
                // 17, 18, 22 and 28, so an argument must be read from this table rather than
                // computed.
                flowTransformCollector = new FlowTransformCollector(collector, 13);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 9:
                flowTransformCollector = new FlowTransformCollector(collector, 16);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 10:
                flowTransformCollector = new FlowTransformCollector(collector, 17);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 11:
                flowTransformCollector = new FlowTransformCollector(collector, 18);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 12:
                flowTransformCollector = new FlowTransformCollector(collector, 22);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 13:
                // Case 13 is the last FlowTransformCollector case; 28 is the largest argument any
                // case passes.
                flowTransformCollector = new FlowTransformCollector(collector, 28);
                collect = this.upstream.collect(flowTransformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 14:
                // From case 14 the downstream is wrapped in TransformCollector, and the argument
                // restarts at 0. This local is declared here and reused by cases 15 to 24.
                TransformCollector transformCollector = new TransformCollector(collector, 0);
                collect = this.upstream.collect(transformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 15:
                // Argument 6 also appears in case 3, where it is paired with
                // FlowTransformCollector, so the same number in two cases does not mean the same
                // wrapping.
                transformCollector = new TransformCollector(collector, 6);
                collect = this.upstream.collect(transformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 16:
                // Argument 9 is shared with case 6 (FlowTransformCollector) and the default case
                // (ReflectionFlowMapper); only the class tells them apart.
                transformCollector = new TransformCollector(collector, 9);
                collect = this.upstream.collect(transformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 17:
                transformCollector = new TransformCollector(collector, 10);
                collect = this.upstream.collect(transformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 18:
                transformCollector = new TransformCollector(collector, 12);
                collect = this.upstream.collect(transformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 19:
                transformCollector = new TransformCollector(collector, 13);
                collect = this.upstream.collect(transformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 20:
                // Cases 19 to 21 pass the consecutive values 13, 14 and 15, but this run is not
                // index-based either: case 19 gives 13, six below its index.
                transformCollector = new TransformCollector(collector, 14);
                collect = this.upstream.collect(transformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 21:
                transformCollector = new TransformCollector(collector, 15);
                collect = this.upstream.collect(transformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 22:
                transformCollector = new TransformCollector(collector, 17);
                collect = this.upstream.collect(transformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 23:
                transformCollector = new TransformCollector(collector, 18);
                collect = this.upstream.collect(transformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 24:
                // Case 24 is the last TransformCollector case, and the only case whose argument
                // equals its own index.
                transformCollector = new TransformCollector(collector, 24);
                collect = this.upstream.collect(transformCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 25:
                // Cases 25 to 28 and the default wrap the downstream in ReflectionFlowMapper with
                // 1, 2, 5, 6 and 9. Each of them reuses this local.
                ReflectionFlowMapper tryCast = new ReflectionFlowMapper(collector, 1);
                collect = this.upstream.collect(tryCast, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 26:
                tryCast = new ReflectionFlowMapper(collector, 2);
                collect = this.upstream.collect(tryCast, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 27:
                tryCast = new ReflectionFlowMapper(collector, 5);
                collect = this.upstream.collect(tryCast, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 28:
                tryCast = new ReflectionFlowMapper(collector, 6);
                collect = this.upstream.collect(tryCast, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                // Reached for any caseIndex outside 0 to 28, for example 29 or -1. A wrong index
                // therefore gets the argument-9 ReflectionFlowMapper wrapping instead of an
                // exception.
                tryCast = new ReflectionFlowMapper(collector, 9);
                collect = this.upstream.collect(tryCast, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                // Uses the same normalisation as every other case: a suspension passes up and
                // anything else is reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;

        }
    }
}
