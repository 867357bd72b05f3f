/*
 * Fixed key whose identity is its class: every PinnedItemsTab equals the others and hashes to the
 * same constant, and toString gives PinnedItems.
 */
package app.carousel.visibility;

public final class PinnedItemsTab extends VisibilityKey {
    public static final PinnedItemsTab INSTANCE = new PinnedItemsTab();

    @Override
    public final int hashCode() {
        return 1435649712;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PinnedItemsTab)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "PinnedItems";
    }
}
