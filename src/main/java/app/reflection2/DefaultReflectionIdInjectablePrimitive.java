/*
 * AccountApi holder whose getValue always returns the fixed string shown in toString. Equality
 * goes by class alone, and the hash is a constant.
 */
package app.reflection2;

import app.util.optional.AccountApi;

public final class DefaultReflectionIdInjectablePrimitive implements AccountApi {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DefaultReflectionIdInjectablePrimitive);
    }

    @Override
    public final Object getValue() {
        return "C6227B";
    }

    /**
     * A constant hash, consistent with equals treating all instances as one value.
     */
    @Override
    public final int hashCode() {
        return 1969562622;
    }

    @Override
    public final String toString() {
        return "DefaultReflectionIdInjectablePrimitive(value=C6227B)";
    }
}
