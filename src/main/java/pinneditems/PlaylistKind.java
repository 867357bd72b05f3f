/*
 * Kind value named playlist whose equals treats every PlaylistKind as equal and whose hash is one
 * fixed constant, so any two instances match regardless of the constructor name.
 */
package pinneditems;

import app.zenmetro.NamedEntry;

public final class PlaylistKind extends NamedEntry {
    public static final PlaylistKind PLAYLIST = new PlaylistKind("playlist");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistKind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 979293966;
    }

    @Override
    public final String toString() {
        // Returns Playlist even when the instance was built with a different name.
        return "Playlist";
    }

    public PlaylistKind(String name) {
        super(name);
    }
}
