/*
 * Exposes one shared value through getValue, with equality and hashing decided by type alone.
 */
package app.progress;

import java.util.concurrent.TimeUnit;

import app.util.optional.AccountApi;

/**
 * Threshold in milliseconds for marking short content as read.
 */
public final class MarkShortContentReadThresholdPrimitive implements AccountApi {
    public static final MarkShortContentReadThresholdPrimitive instance = new MarkShortContentReadThresholdPrimitive();

    /**
     * 5 × 1000 = 5,000 ms.
     */
    public static final long durationMs = TimeUnit.SECONDS.toMillis(5L);

    @Override
    public Object getValue() {
        // Returns the long boxed as a Long.
        return durationMs;
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal, which matches the fixed hashCode below.
        return this == obj || obj instanceof MarkShortContentReadThresholdPrimitive;
    }

    @Override
    public int hashCode() {
        return 330653760;
    }

    @Override
    public String toString() {
        return "MarkShortContentReadThresholdInMsInjectablePrimitive";
    }
}
