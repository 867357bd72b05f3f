/*
 * Stateless key printed as SpotlightCarousel; INSTANCE is the shared object, but equality checks
 * only the class, so every SpotlightCarouselTab matches and hashes identically.
 */
package app.carousel.visibility;

public final class SpotlightCarouselTab extends VisibilityKey {
    public static final SpotlightCarouselTab INSTANCE = new SpotlightCarouselTab();

    @Override
    public final int hashCode() {
        return -709038916;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpotlightCarouselTab)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "SpotlightCarousel";
    }
}
