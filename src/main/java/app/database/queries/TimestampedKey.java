/*
 * Immutable CacheKey that pairs a name with a boxed timestamp, which may be null.
 */
package app.database.queries;

public final class TimestampedKey implements CacheKey {

    public final Long timestamp;
    public final String name;

    public TimestampedKey(Long now, String name) {
        this.name = name;
        this.timestamp = now;
    }
}
