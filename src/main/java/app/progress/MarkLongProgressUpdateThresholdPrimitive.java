/*
 * Provides one shared value, 5 seconds in milliseconds, through getValue, with equality and
 * hashing by type alone.
 */
package app.progress;

import java.util.concurrent.TimeUnit;

import app.util.optional.AccountApi;

public final class MarkLongProgressUpdateThresholdPrimitive implements AccountApi {
    public static final MarkLongProgressUpdateThresholdPrimitive instance = new MarkLongProgressUpdateThresholdPrimitive();

    /**
     * 5 × 1000 = 5,000 ms, the same number as the short content read value, but a separate type,
     * so the two never compare equal.
     */
    public static final long durationMs = TimeUnit.SECONDS.toMillis(5L);

    @Override
    public Object getValue() {
        return durationMs;
    }

    @Override
    public boolean equals(Object obj) {
        // Every instance equals every other, which matches the constant hashCode.
        return this == obj || obj instanceof MarkLongProgressUpdateThresholdPrimitive;
    }

    @Override
    public int hashCode() {
        return 937797087;
    }

    @Override
    public String toString() {
        return "MarkLongProgressUpdateThresholdInMsInjectablePrimitive";
    }
}
