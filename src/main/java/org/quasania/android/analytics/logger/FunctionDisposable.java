/*
 * Two-way function object: apply forwards the stored Function2 and both arguments to a static
 * helper chosen by kind, while dispose ignores kind and takes the function out of
 * LambdaRegistry.listeners. The listener list is replaced with a new value while holding
 * LambdaRegistry.lock, so concurrent disposals are serialized.
 */
package org.quasania.android.analytics.logger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import lambdas.LambdaRegistry;
import lambdas.PairFunction;

import org.quasania.android.analytics.middleware.AnalyticsMiddlewareImpl;

import reactive.Combiner;

public final class FunctionDisposable implements Combiner, PairFunction {
    public final int kind;
    public final Function2 function;

    public FunctionDisposable(int i, Function2 function2) {
        this.kind = i;
        this.function = function2;
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Only kind 0 takes this path; every other kind goes to the middleware helper.
                return AppsFlyerLoggerImpl.applyFirstInstallPair(this.function, first, second);
            default:
                return AnalyticsMiddlewareImpl.invokePairFunction(this.function, first, second);
        }
    }

    @Override
    public void dispose() {
        Function2 function2 = this.function;
        synchronized (LambdaRegistry.lock) {
            // The field is reassigned rather than edited in place, and the reassignment stays
            // inside the lock.
            LambdaRegistry.listeners = CollectionsKt.g0((Iterable) LambdaRegistry.listeners, function2);
            Unit unit = Unit.INSTANCE;
        }
    }
}
