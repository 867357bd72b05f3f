/*
 * AccountApi holder whose value is always Boolean.FALSE, as reported by getValue and shown by
 * toString. It has no fields, so any two instances compare equal.
 */
package app.home.state;

import app.util.optional.AccountApi;

public final class IsTokenLoginEnabledInjectablePrimitive implements AccountApi {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other class fail this instanceof check.
        if (!(obj instanceof IsTokenLoginEnabledInjectablePrimitive)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getValue() {
        return Boolean.FALSE;
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.FALSE.hashCode(), the hash of the value this holder wraps.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "IsTokenLoginEnabledInjectablePrimitive(value=false)";
    }
}
