/*
 * Defines the PlaylistPlayableContent data key, exposed through one shared INSTANCE with equality
 * by class.
 */
package app.zenmetro;

public final class PlaylistPlayableContentKey extends DataKey {
    public static final PlaylistPlayableContentKey INSTANCE = new PlaylistPlayableContentKey("PlaylistPlayableContent");

    public PlaylistPlayableContentKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistPlayableContentKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1373687872;
    }

    @Override
    public final String toString() {
        // The literal matches the name that INSTANCE passes to the constructor, which need not be
        // the name of other instances.
        return "PlaylistPlayableContent";
    }
}
