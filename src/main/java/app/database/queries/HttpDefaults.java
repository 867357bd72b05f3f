/*
 * Loading this class registers a DurationOptionsState(0) with LazyHolder.
 */
package app.database.queries;

import holders.LazyHolder;

public abstract class HttpDefaults {

    static {
        LazyHolder.register(new DurationOptionsState(0));
    }

    /**
     * This is a compile-time constant, so reading it is inlined and does not run the static block.
     */
    public static final int DEFAULT_PRIORITY = 0;
}
