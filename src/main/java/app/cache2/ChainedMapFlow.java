/*
 * Wraps upstream so that collection goes through an adapter chosen by mode, and reads the untyped
 * value, context and target fields as whatever types that adapter needs. Modes 0 and 1 wrap the
 * downstream collector in a FlowStage with a FlowListOperator and a List; they differ in the type
 * of value and in the stage tag. Any other mode treats upstream as a BatchFlow and wraps the
 * collector in a CharsetCollector. The caller gets back the suspension marker unchanged, so it can
 * suspend, or Unit once collection has finished.
 */
package app.cache2;

import api.ApiRequest;
import app.batch.BatchFlow;
import app.flow.FlowStage;
import app.functions.CharsetCollector;
import kotlin.coroutines.Continuation;
import flow.Flow2;
import flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import io.ktor.utils.io.s_2;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class ChainedMapFlow implements Flow2 {
    public final Flow2 upstream;
    public final Object value;
    public final Object context;
    public final Object target;
    public final int mode;

    public ChainedMapFlow(final Flow2 upstream, final Object value, final Object context, final Object target, final int mode) {
        this.upstream = upstream;
        this.value = value;
        this.context = context;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation continuation) {
        if (this.mode == 0) {
            // Mode 0 needs value to be a String and context to be a FlowListOperator. A field of
            // the wrong type fails right here with ClassCastException.
            FlowStage stage = new FlowStage(collector, (String) this.value, (FlowListOperator) this.context, (List) this.target, 4);
            final Object collect = this.upstream.collect((FlowCollector)stage, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        } else if (this.mode == 1) {
            // Mode 1 differs from mode 0 only in needing an ArrayList as value and in using stage
            // tag 5.
            FlowStage stage = new FlowStage(collector, (ArrayList) this.value, (FlowListOperator) this.context, (List) this.target, 5);
            final Object collect = this.upstream.collect((FlowCollector)stage, continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        } else {
            // Every mode other than 0 and 1 ends up here. Upstream must then be a BatchFlow, and
            // value, context and target must be a Charset, an ApiRequest and an s_2.
            final Object collect = ((BatchFlow)this.upstream).collect(new CharsetCollector(collector, (Charset) this.value, (ApiRequest) this.context, (s_2) this.target, 2), continuation);
            final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (collect != coroutine_SUSPENDED) {
                return Unit.INSTANCE;
            }
            return collect;
        }
    }
}
