/*
 * AccountApi holder whose getValue always returns the same fixed string; every instance equals
 * every other one.
 */
package app.home.state;

import app.util.optional.AccountApi;

public final class EnvironmentInjectablePrimitive implements AccountApi {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EnvironmentInjectablePrimitive);
    }

    @Override
    public final Object getValue() {
        return "";
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with the type-only equality above.
        return 0;
    }

    @Override
    public final String toString() {
        return "EnvironmentInjectablePrimitive(value=)";
    }
}
