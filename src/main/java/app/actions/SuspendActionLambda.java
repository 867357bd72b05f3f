/*
 * Wraps one of four one-shot actions on a HitsData as a suspend lambda, chosen by kind: 0 sets
 * active to false, 1 calls reset, 2 calls update with the current active value, and 3 calls
 * finish. invoke makes a fresh copy bound to the given continuation through create and runs its
 * invokeSuspend at once with Unit. No branch suspends, so the action has completed by the time
 * invoke returns Unit.
 */
package app.actions;

import kotlin.ResultKt;
import app.di5.HitsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuspendActionLambda extends suspending.SuspendLambda implements Function1 {
    public final int kind;
    /**
     * Passed unchanged to every copy made by create, so all copies act on the same HitsData.
     */
    public final HitsData state;

    public SuspendActionLambda(HitsData hitsData, coroutines.Continuation continuation, int i) {
        super(1, continuation);
        this.kind = i;
        this.state = hitsData;
    }

    @Override
    public final coroutines.Continuation create(coroutines.Continuation continuation) {
        // Any kind outside 0 to 2 maps to 3; a lambda built with kind 7 copies to kind 3 and so
        // runs finish.
        switch (this.kind) {
            case 0:
                return new SuspendActionLambda(this.state, continuation, 0);
            case 1:
                return new SuspendActionLambda(this.state, continuation, 1);
            case 2:
                return new SuspendActionLambda(this.state, continuation, 2);
            default:
                return new SuspendActionLambda(this.state, continuation, 3);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument serves as the continuation for the copy, not as input to the action.
        coroutines.Continuation continuation = (coroutines.Continuation) obj;
        switch (i) {
            case 0:
                SuspendActionLambda suspendActionLambda = (SuspendActionLambda) create(continuation);
                Unit unit = Unit.INSTANCE;
                suspendActionLambda.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendActionLambda suspendActionLambda2 = (SuspendActionLambda) create(continuation);
                Unit unit2 = Unit.INSTANCE;
                suspendActionLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SuspendActionLambda suspendActionLambda3 = (SuspendActionLambda) create(continuation);
                Unit unit3 = Unit.INSTANCE;
                suspendActionLambda3.invokeSuspend(unit3);
                return unit3;
            default:
                SuspendActionLambda suspendActionLambda4 = (SuspendActionLambda) create(continuation);
                Unit unit4 = Unit.INSTANCE;
                suspendActionLambda4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        HitsData hitsData2 = this.state;
        switch (i) {
            case 0:
                // throwOnFailure rethrows if the resumed value is a failed Result, so the action
                // runs only on success.
                ResultKt.throwOnFailure(obj);
                hitsData2.active = false;
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                hitsData2.reset();
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                // active is read first, so update receives the value it held before the call.
                boolean z = hitsData2.active;
                hitsData2.update(z);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                hitsData2.finish();
                return Unit.INSTANCE;
        }
    }
}
