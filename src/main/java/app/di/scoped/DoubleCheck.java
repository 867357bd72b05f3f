/*
 * Wraps a ScopedProvider so that the first value it yields is cached and reused. get uses
 * double-checked locking on the volatile instance field, with UNINITIALIZED marking the empty
 * state, and drops the delegate once a value is stored.
 */
package app.di.scoped;

public final class DoubleCheck implements Provider {

    /**
     * A private sentinel that no provided value can equal, so even a null result counts as stored
     * and is cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ScopedProvider delegate;
    public volatile Object instance;

    public static Provider of(ScopedProvider delegate) {
        // An existing DoubleCheck is returned unchanged, so wrapping twice does not add a second
        // cache layer.
        if ((Object) delegate instanceof DoubleCheck) {
            return delegate;
        }
        DoubleCheck doubleCheck = new DoubleCheck();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.delegate = delegate;
        return doubleCheck;
    }

    @Override
    public Object get() {
        Object current = instance;
        // Fast path without the lock once a value has been stored.
        if (current != UNINITIALIZED) {
            return current;
        }
        synchronized (this) {
            current = instance;
            if (current == UNINITIALIZED) {
                current = delegate.get();
                // A recursive get from inside delegate.get on this thread re-enters the lock and
                // may already have stored a value. A different value here means a dependency
                // cycle.
                Object prior = instance;
                if (prior != UNINITIALIZED && prior != current) {
                    throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning different results: "
                                    + prior
                                    + " & "
                                    + current
                                    + ". This is likely due to a circular dependency.");
                }
                instance = current;
                // The delegate is never needed again, because instance is no longer UNINITIALIZED.
                // Clearing it lets it be collected.
                delegate = null;
            }
        }
        return current;
    }
}
