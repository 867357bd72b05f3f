/*
 * A singleton that supplies the constant 1 through AccountApi getValue. Equality is by type and
 * hashCode is a fixed number, so every instance, INSTANCE included, acts as the same key in hashed
 * collections.
 */
package app.downloads;

import app.util.optional.AccountApi;

public final class MaxBackgroundAudiosInjectable implements AccountApi {

    public static final MaxBackgroundAudiosInjectable INSTANCE = new MaxBackgroundAudiosInjectable();

    @Override
    public final Object getValue() {
        return 1;
    }

    @Override
    public final int hashCode() {
        return 1707758093;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other ? true : other instanceof MaxBackgroundAudiosInjectable;
    }

    @Override
    public final String toString() {
        return "MaxNumberOfBackgroundAudiosToDownloadInjectablePrimitive";
    }

}
