/*
 * Creates the single instance when the class loads, then wraps SortRenderer.initializer in a lazy
 * holder that uses publication mode.
 */
package app.builtins;

import app.lazy.LazyHolder;
import app.lazy.LazyThreadSafetyMode;

public final class BuiltInsSingletons {
    public static final BuiltInsSingletons INSTANCE;
    public static final Object lazyValue;

    static {
        BuiltInsSingletons instance = new BuiltInsSingletons();
        INSTANCE = instance;
        lazyValue = LazyHolder.lazy(LazyThreadSafetyMode.PUBLICATION, SortRenderer.initializer);
    }
}
