/*
 * Provides one shared value, 30 seconds in milliseconds, through getValue, with equality and
 * hashing by type alone.
 */
package app.progress;

import java.util.concurrent.TimeUnit;

import app.util.optional.AccountApi;

public final class MarkLongContentReadThresholdPrimitive implements AccountApi {
    public static final MarkLongContentReadThresholdPrimitive instance = new MarkLongContentReadThresholdPrimitive();

    /**
     * TimeUnit gives 30 × 1000 = 30,000 ms.
     */
    public static final long durationMs = TimeUnit.SECONDS.toMillis(30L);

    /**
     * Returns the long boxed as a Long.
     */
    @Override
    public Object getValue() {
        return durationMs;
    }

    @Override
    public boolean equals(Object obj) {
        // Every instance equals every other, which matches the constant hashCode.
        return this == obj || obj instanceof MarkLongContentReadThresholdPrimitive;
    }

    @Override
    public int hashCode() {
        return 1677652114;
    }

    @Override
    public String toString() {
        return "MarkLongContentReadThresholdInMsInjectablePrimitive";
    }
}
