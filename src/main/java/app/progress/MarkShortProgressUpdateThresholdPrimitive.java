/*
 * Provides one shared value, 3 seconds in milliseconds, through getValue, with equality and
 * hashing by type alone.
 */
package app.progress;

import java.util.concurrent.TimeUnit;

import app.util.optional.AccountApi;

public final class MarkShortProgressUpdateThresholdPrimitive implements AccountApi {
    public static final MarkShortProgressUpdateThresholdPrimitive instance = new MarkShortProgressUpdateThresholdPrimitive();

    /**
     * 3 × 1000 = 3,000 ms, the smallest of the progress values here.
     */
    public static final long durationMs = TimeUnit.SECONDS.toMillis(3L);

    @Override
    public Object getValue() {
        return durationMs;
    }

    @Override
    public boolean equals(Object obj) {
        // Every instance equals every other, which matches the constant hashCode.
        return this == obj || obj instanceof MarkShortProgressUpdateThresholdPrimitive;
    }

    @Override
    public int hashCode() {
        return 389279601;
    }

    @Override
    public String toString() {
        return "MarkShortProgressUpdateThresholdInMsInjectablePrimitive";
    }
}
