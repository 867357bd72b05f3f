/*
 * Fixed refresh period of 56 days with value semantics: all instances are equal and share one hash
 * code.
 */
package app.quote4;

public final class RefreshPeriodDays {
    /** Whether the period has passed since the given time. */
    public final boolean hasElapsedSince(kotlinx.datetime.Instant since) {
        // A since-time in the future gives a negative gap and so false; a gap of exactly 56 days
        // already counts as elapsed.
        return System.currentTimeMillis() - since.toEpochMilliseconds() >= java.util.concurrent.TimeUnit.DAYS.toMillis(56);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof RefreshPeriodDays) ? false : true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(56);
    }

    @Override
    public final String toString() {
        return "QuoteNotificationRefreshPeriodInDays(value=56)";
    }
}
