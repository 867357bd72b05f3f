/*
 * Stateless CacheKey shared through the single INSTANCE field.
 */
package app.database.queries;

public final class NoopConfig implements CacheKey {

    public static final NoopConfig INSTANCE = new NoopConfig();
}
