/*
 * Handles a Throwable caught in a flow, in one of two modes chosen by mode. invoke takes the flow
 * collector, the throwable and a continuation, builds a fresh handler in the same mode that holds
 * the throwable, and runs its invokeSuspend. Mode 0 logs the throwable through Logger2 and returns
 * Unit, so the error goes no further. Any other mode rethrows it, first wrapping anything that is
 * not an ApiException in a BackgroundColorMapper with a parse-failure message.
 */
package app.zenmetro;

import app.log.Logger2;
import com.bumptech.glide.e_2;
import flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import network.ApiException;
import network.BackgroundColorMapper;
import nx.SuspendLambda;
import wx.Function3;

public final class GraphqlErrorHandler extends SuspendLambda implements Function3 {
    public Throwable throwable;
    public final int mode;

    public GraphqlErrorHandler(int i, int i2, Continuation continuation) {
        super(i, continuation);
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                GraphqlErrorHandler graphqlErrorHandler = new GraphqlErrorHandler(3, 0, continuation);
                graphqlErrorHandler.throwable = th;
                return graphqlErrorHandler.invokeSuspend(Unit.INSTANCE);
            default:
                GraphqlErrorHandler graphqlErrorHandler2 = new GraphqlErrorHandler(3, 1, continuation);
                graphqlErrorHandler2.throwable = th;
                // invokeSuspend in this mode ends by throwing, so the throw null below is not
                // reached.
                graphqlErrorHandler2.invokeSuspend(Unit.INSTANCE);
                throw null;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.O(obj);
                Logger2.Logger2.error(this.throwable);
                obj2 = Unit.INSTANCE;
                return obj2;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.O(obj);
                Throwable th = this.throwable;
                // An ApiException passes through unchanged so callers keep its type; a null
                // throwable also gets wrapped.
                if (!(th instanceof ApiException)) {
                    th = new BackgroundColorMapper("Failed to parse GraphQL http network response", th);
                }
                throw th;
        }
    }
}
