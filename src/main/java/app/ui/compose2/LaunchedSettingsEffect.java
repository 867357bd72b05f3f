/*
 * Coroutine body that calls SettingsFlow.request on its flow and then finishes without suspending.
 * Both variants do the same thing. invoke builds a fresh instance through create, carrying over
 * the flow and the variant, then runs it with Unit as the resume value.
 */
package app.ui.compose2;

import kotlin.ResultKt;
import continuations.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.coroutines.internal.CoroutineSingletons;
import settings.SettingsFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchedSettingsEffect extends SuspendLambda implements Function2 {
    /**
     * Only copied by create; invokeSuspend behaves the same for 0 and for any other value.
     */
    public final int variant;
    public final SettingsFlow settingsFlow;

    public LaunchedSettingsEffect(SettingsFlow settingsFlow, Continuation continuation, int i) {
        this.variant = i;
        this.settingsFlow = settingsFlow;
        // Arity 2 covers the two arguments that invoke unpacks: the receiver and the continuation.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new LaunchedSettingsEffect(this.settingsFlow, continuation, 0);
            default:
                return new LaunchedSettingsEffect(this.settingsFlow, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((LaunchedSettingsEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LaunchedSettingsEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any request is
                // made.
                ResultKt.throwOnFailure(obj);
                SettingsFlow.request(this.settingsFlow);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SettingsFlow.request(this.settingsFlow);
                return Unit.INSTANCE;
            }
        }
    }
}
