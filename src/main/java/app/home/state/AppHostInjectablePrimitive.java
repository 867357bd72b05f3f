/*
 * AccountApi holder for one fixed host string. Every instance equals every other, all share one
 * constant hash, and getValue always returns the same string.
 */
package app.home.state;

import app.util.optional.AccountApi;

public final class AppHostInjectablePrimitive implements AccountApi {
    @Override
    public final boolean equals(Object obj) {
        // Equality goes by type alone because the class has no state, which keeps the constant
        // hashCode consistent with equals.
        return this == obj || (obj instanceof AppHostInjectablePrimitive);
    }

    @Override
    public final Object getValue() {
        return "app.sample-host.example";
    }

    @Override
    public final int hashCode() {
        return 388049660;
    }

    @Override
    public final String toString() {
        return "AppHostInjectablePrimitive(value=app.sample-host.example)";
    }
}
