/*
 * Holds a CopyOnWriteArrayList of listeners and a ListenerDispatcher created with this registry.
 */
package window.callback;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final ListenerDispatcher dispatcher;

    public ListenerRegistry() {
        ListenerDispatcher listenerDispatcher;
        // Field initializers run before the constructor body, so listeners already exists when the
        // dispatcher receives this.
        this.dispatcher = listenerDispatcher = new ListenerDispatcher(this);
    }
}
