/*
 * Dispatcher whose four overridden calls all forward to whatever resolveDelegate picks at the time
 * of the call. It picks o0_2.b while the volatile flag c reads 1 and the wrapped delegate for any
 * other value. The flag starts at 1 and is read through an atomic field updater; this class writes
 * c only in its constructor.
 */
package app.layoutnode;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import r00.o0_2;
import r00.x_2;

public final class DeferredDispatcher extends x_2 {
    /**
     * The updater finds field c by name, so renaming c makes class initialisation fail.
     */
    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "c");
    public final x_2 delegate;
    // While 1, work goes to o0_2.b instead of the delegate; looked up by name by the updater.
    public volatile int c;

    public DeferredDispatcher(x_2 coroutineDispatcher) {
        this.delegate = coroutineDispatcher;
        this.c = 1;
    }

    @Override
    public final void a1(CoroutineContext coroutineContext, Runnable runnable) {
        resolveDelegate().a1(coroutineContext, runnable);
    }

    @Override
    public final void b1(CoroutineContext coroutineContext, Runnable runnable) {
        resolveDelegate().b1(coroutineContext, runnable);
    }

    @Override
    public final boolean c1(CoroutineContext coroutineContext) {
        return resolveDelegate().c1(coroutineContext);
    }

    @Override
    public final x_2 d1(int parallelism) {
        return resolveDelegate().d1(parallelism);
    }

    public final x_2 resolveDelegate() {
        // The flag is read on every call, so a change to c redirects the very next dispatch. For
        // example, c = 0 sends work to the delegate.
        if (updater.get(this) == 1) {
            return o0_2.b;
        }
        return this.delegate;
    }

    @Override
    public final String toString() {
        // Names only the wrapped delegate, even while work goes to o0_2.b.
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }
}
