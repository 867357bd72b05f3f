/*
 * Type-keyed singleton: equality checks only for a CtaTab, so separately built instances still
 * match, with one constant hash and the printed name CTA.
 */
package app.carousel.visibility;

public final class CtaTab extends VisibilityKey {
    public static final CtaTab INSTANCE = new CtaTab();

    @Override
    public final int hashCode() {
        return -2057920008;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CtaTab)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "CTA";
    }
}
