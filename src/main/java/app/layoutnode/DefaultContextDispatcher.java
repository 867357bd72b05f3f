/*
 * Subclass of f_2 that passes its CoroutineContext to the parent constructor and adds nothing
 * else.
 */
package app.layoutnode;

import kotlin.coroutines.CoroutineContext;

public final class DefaultContextDispatcher extends f_2 {
    public DefaultContextDispatcher(CoroutineContext coroutineContext) {
        super(coroutineContext);
    }
}
