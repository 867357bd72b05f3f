/*
 * NamedEntry for the playlist content kind, exposing a shared PLAYLIST constant and printing as
 * Playlist whatever its label.
 */
package app.content.kind;

import app.zenmetro.NamedEntry;

public final class PlaylistKind extends NamedEntry {
    public static final PlaylistKind PLAYLIST = new PlaylistKind("playlist");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaylistKind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, which treats all PlaylistKind instances as
        // equal.
        return -1000169874;
    }

    @Override
    public final String toString() {
        return "Playlist";
    }

    public PlaylistKind(String label) {
        super(label);
    }
}
