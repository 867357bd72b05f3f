/*
 * Singleton AccountApi value whose getValue always returns the same fixed id string. Every
 * instance is equal and shares one constant hash code, so any extra instance acts like INSTANCE in
 * maps and comparisons.
 */
package app.dispatch5;

import app.util.optional.AccountApi;

public final class SavedSessionsPlaylistIdInjectablePrimitive implements AccountApi {

    public static final SavedSessionsPlaylistIdInjectablePrimitive INSTANCE =
            new SavedSessionsPlaylistIdInjectablePrimitive();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SavedSessionsPlaylistIdInjectablePrimitive)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getValue() {
        return "mySavedSessionsPlaylist";
    }

    @Override
    public final int hashCode() {
        return 802652862;
    }

    @Override
    public final String toString() {
        return "SavedSessionsPlaylistIdInjectablePrimitive";
    }
}
