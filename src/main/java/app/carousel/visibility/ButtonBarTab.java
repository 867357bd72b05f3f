/*
 * Singleton visibility key compared by type alone: any ButtonBarTab equals any other, all share
 * one fixed hash code, and each prints as ButtonBar.
 */
package app.carousel.visibility;

public final class ButtonBarTab extends VisibilityKey {
    public static final ButtonBarTab INSTANCE = new ButtonBarTab();

    @Override
    public final int hashCode() {
        return -586887831;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ButtonBarTab)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "ButtonBar";
    }
}
