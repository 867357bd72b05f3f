/*
 * Singleton key printed as Share; because equals tests only the class and hashCode is a constant,
 * any two ShareTab objects are interchangeable.
 */
package app.carousel.visibility;

public final class ShareTab extends VisibilityKey {
    public static final ShareTab INSTANCE = new ShareTab();

    @Override
    public final int hashCode() {
        return -1960764985;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShareTab)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "Share";
    }
}
