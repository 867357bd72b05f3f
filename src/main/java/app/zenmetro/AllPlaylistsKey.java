/*
 * Defines the shared AllPlaylists key, with equality by class alone and a fixed hash code.
 */
package app.zenmetro;

public final class AllPlaylistsKey extends DataKey {
    public static final AllPlaylistsKey INSTANCE = new AllPlaylistsKey("AllPlaylists");

    public AllPlaylistsKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllPlaylistsKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances in the same hash bucket, as equals requires.
        return 1432842297;
    }

    @Override
    public final String toString() {
        return "AllPlaylists";
    }
}
