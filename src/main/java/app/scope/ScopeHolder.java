/*
 * CoroutineScope whose context is computed once in the constructor from the default dispatcher and
 * the shared DispatcherProvider handle, then returned unchanged on every call.
 */
package app.scope;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.e_2;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.DispatcherHandle;
import coroutines.DispatcherProvider;

public final class ScopeHolder implements CoroutineScope {
    public final CoroutineContext context;
    public final ArrayList children;
    public final DispatcherHandle dispatcher;

    public ScopeHolder() {
        // Assigned before context is built, because the next line reads this.dispatcher; in the
        // reverse order it would still be null there.
        this.dispatcher = DispatcherProvider.dispatcher;
        this.context = e_2.c(CoroutineLauncher.defaultDispatcher(), this.dispatcher);

        this.children = new ArrayList();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
