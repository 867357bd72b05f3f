/*
 * Stateless singleton AccountApi whose getValue always returns the boxed long 300; every instance
 * equals every other and shares one fixed hash code, so INSTANCE and any new copy are
 * interchangeable as map keys.
 */
package app.cache2;

import app.util.optional.AccountApi;

public final class CacheDelayInMillisPrimitive implements AccountApi {
    public static final CacheDelayInMillisPrimitive INSTANCE = new CacheDelayInMillisPrimitive();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheDelayInMillisPrimitive)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getValue() {
        return 300L;
    }

    @Override
    public final int hashCode() {
        return -2030169434;
    }

    @Override
    public final String toString() {
        return "CacheDelayInMillisInjectablePrimitive";
    }
}
