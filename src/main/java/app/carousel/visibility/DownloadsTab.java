/*
 * Singleton key printed as Downloads; equals accepts any DownloadsTab and the hash never changes,
 * so it acts as one stable key in hashed collections.
 */
package app.carousel.visibility;

public final class DownloadsTab extends VisibilityKey {
    public static final DownloadsTab INSTANCE = new DownloadsTab();

    @Override
    public final int hashCode() {
        return 714268371;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadsTab)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "Downloads";
    }
}
