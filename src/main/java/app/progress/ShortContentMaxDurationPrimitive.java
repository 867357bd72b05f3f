/*
 * Provides one shared value, 2 minutes in milliseconds, through getValue, with equality and
 * hashing by type alone.
 */
package app.progress;

import java.util.concurrent.TimeUnit;

import app.util.optional.AccountApi;

/**
 * Maximum duration of content that counts as "short".
 */
public final class ShortContentMaxDurationPrimitive implements AccountApi {
    public static final ShortContentMaxDurationPrimitive instance = new ShortContentMaxDurationPrimitive();

    /**
     * 2 × 60 × 1000 = 120,000 ms.
     */
    public static final long durationMs = TimeUnit.MINUTES.toMillis(2L);

    @Override
    public Object getValue() {
        return durationMs;
    }

    @Override
    public boolean equals(Object obj) {
        // Every instance equals every other, which matches the constant hashCode.
        return this == obj || obj instanceof ShortContentMaxDurationPrimitive;
    }

    @Override
    public int hashCode() {
        return 215751227;
    }

    @Override
    public String toString() {
        return "ShortContentMaxDurationInjectablePrimitive";
    }
}
