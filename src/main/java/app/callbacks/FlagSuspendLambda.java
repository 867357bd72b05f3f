/*
 * Wraps a boolean and a Function1 as a coroutine body that hands the boolean to the callback and
 * finishes without suspending. invoke builds a fresh instance through create for the given
 * continuation and runs invokeSuspend on it with Unit. The instance invoke is called on therefore
 * only serves as a template. The two kinds behave identically.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import continuations.Continuation;

import coroutines.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import scopes.CoroutineScope;

public final class FlagSuspendLambda extends SuspendLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ boolean flag;

    public FlagSuspendLambda(Function1 callback, boolean flag, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new FlagSuspendLambda(this.callback, this.flag, continuation, 0);
            default:
                return new FlagSuspendLambda(this.callback, this.flag, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        switch (this.kind) {
            case 0:
                return ((FlagSuspendLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FlagSuspendLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result is passed to this helper before the callback runs.
                com.bumptech.glide.e_2.O(result);
                Function1 callback = this.callback;
                boolean flag = this.flag;
                // The boolean is boxed to Boolean because Function1.invoke takes an Object, and
                // any exception from the callback propagates out of invokeSuspend.
                callback.invoke(flag);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.O(result);
                Function1 callback = this.callback;
                boolean flag = this.flag;
                callback.invoke(flag);
                return Unit.INSTANCE;
            }
        }
    }
}
