/*
 * Implements CacheStrategy with only a no-argument constructor and no members of its own.
 */
package app.context;

import cache.CacheStrategy;

public final class DefaultCacheStrategy implements CacheStrategy {
    public DefaultCacheStrategy() {
    }
}
