/*
 * Suspend lambda whose only argument is a continuation. invoke builds a fresh instance bound to
 * that continuation and runs its body at once. The body passes the resume value to e_2.O and
 * returns null, so it never reports suspension.
 */
package app.sync4;

import com.bumptech.glide.e_2;
import kotlin.coroutines.Continuation;
import coroutineimpl.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetAction extends SuspendLambda implements Function1 {
    public ResetAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Arity 1 matches Function1, since the continuation is the only argument.
        return new ResetAction(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ResetAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        // The body's result is discarded, and invoke returns null either way.
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e_2.O(obj);
        return null;
    }
}
