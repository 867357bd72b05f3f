/*
 * Singleton AccountApi whose getValue always returns the boxed Integer 28, set in the static
 * initializer. Every CaldeLixDaysPrimitive equals every other by type alone, and hashCode and
 * toString return fixed constants.
 */
package app.mapping6;

import app.util.optional.AccountApi;

public final class CaldeLixDaysPrimitive implements AccountApi {
    public static final CaldeLixDaysPrimitive INSTANCE = new CaldeLixDaysPrimitive();
    private static final Object value;

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return "CaldeLixDaysInjectablePrimitive";
    }

    @Override
    public final int hashCode() {
        return 1312642545;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof CaldeLixDaysPrimitive;
    }

    static {
        value = 28;
    }
}
