/*
 * Defines the BackgroundAudios data key, a singleton whose equals, hashCode and toString ignore
 * instance state.
 */
package app.zenmetro;

public final class BackgroundAudiosKey extends DataKey {
    public static final BackgroundAudiosKey INSTANCE = new BackgroundAudiosKey("BackgroundAudios");

    public BackgroundAudiosKey(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns early when INSTANCE is compared with itself.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundAudiosKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1293275740;
    }

    @Override
    public final String toString() {
        return "BackgroundAudios";
    }
}
