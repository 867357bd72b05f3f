/*
 * Key object with no state, printed as UpNext; it equals any UpNextTab and returns one constant
 * hash, which keeps equals and hashCode consistent.
 */
package app.carousel.visibility;

public final class UpNextTab extends VisibilityKey {
    public static final UpNextTab INSTANCE = new UpNextTab();

    @Override
    public final int hashCode() {
        return -590103738;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpNextTab)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "UpNext";
    }
}
