package widget;

public abstract class PlaylistTypeMap {

    // Switch case index per ItemType ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$widget$ItemType;

    static {
        // Sized to the enum so every ordinal has a slot; unmapped ordinals stay 0.
        int[] mapping = new int[ItemType.values().length];
        try {
            mapping[ItemType.Pack.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ItemType.Playlist.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$widget$ItemType = mapping;
    }
}
