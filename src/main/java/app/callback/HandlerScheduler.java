/*
 * Coroutine dispatcher backed by a u_2 executor. a1 hands runnables straight to executor.b, while
 * b and z0 schedule delayed work through executor.c in milliseconds. In b, the handle that c
 * returns is wrapped in a LambdaDispatcher and registered on the continuation through u. z0
 * instead returns a lambda that disposes the handle. Equality and hash follow the identity of the
 * executor, so two wrappers around the same executor compare equal.
 */
package app.callback;

import app.functions.LambdaDispatcher;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;

import r00.d2_2;
import r00.i0_2;
import r00.k_2;
import r00.q0_2;
import r00.x_2;

public final class HandlerScheduler extends x_2 implements i0_2 {
    public final u_2 executor;

    public HandlerScheduler(u_2 scheduler) {
        this.executor = scheduler;
    }

    @Override
    public final void a1(CoroutineContext coroutineContext, Runnable runnable) {
        this.executor.b(runnable);
    }

    @Override
    public final void b(long timeMillis, k_2 cancellableContinuation) {
        DispatchRunnable dispatchRunnable = new DispatchRunnable(0, cancellableContinuation, this);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        cancellableContinuation.u(new LambdaDispatcher(4, this.executor.c(dispatchRunnable, timeMillis, timeUnit)));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof HandlerScheduler) && ((HandlerScheduler) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final q0_2 z0(long timeMillis, d2_2 task, CoroutineContext coroutineContext) {
        hw.c_2 disposable = this.executor.c(task, timeMillis, TimeUnit.MILLISECONDS);
        return () -> disposable.dispose();
    }
}
