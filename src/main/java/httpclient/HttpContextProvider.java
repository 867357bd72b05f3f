/*
 * Supplies coroutine context pieces for an HttpSource, chosen by kind. Kind 0 returns the main
 * Dispatcher. Any other kind builds a context from a parentless SupervisorJob, a LimitedDispatcher
 * over the default dispatcher, the element held in the source's contextState, and the coroutine
 * name ktor-okhttp-context.
 */
package httpclient;

import app.cache.headers.ClientProvider;
import app.coroutines.CacheRepositoryImpl;
import app.coroutines.ContextElement;
import app.coroutines.CoroutineName;
import app.coroutines.NoOpContinuation;
import app.coroutines.SupervisorJob;

import dispatching.LimitedDispatcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import uidispatch.DispatchManager;
import uidispatch.Dispatcher;

public final class HttpContextProvider implements Function0 {

    public final int kind;
    public final HttpSource source;

    public HttpContextProvider( HttpSource source, int kind ) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int currentKind = kind;
        HttpSource httpSource = source;
        switch ( currentKind ) {
            default: {
                // contextState is read on every call, so each new context picks up whatever
                // element the state holds at that moment.
                CoroutineContext context = kotlin.coroutines.e_2.c( new SupervisorJob( null ), new LimitedDispatcher( NoOpContinuation.defaultDispatcher, 2 ) );
                context = context.plus( (ContextElement) httpSource.contextState.getValue() );
                return context.plus( new CoroutineName("ktor-okhttp-context") );
            }
            case 0: {
                ( ( ClientProvider ) httpSource ).client.getClass();
                // The unnumbered line above throws if the source is not a ClientProvider or its
                // client is null. Kind 0 therefore needs a ClientProvider source, even though only
                // Dispatcher.main is returned.
                DispatchManager dispatchManager = CacheRepositoryImpl.instance;

                return Dispatcher.main;
            }
        }
    }

}
