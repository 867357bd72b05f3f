/*
 * A scroll-to-top request identified only by an id drawn from FeatureFlags.source when it is
 * built.
 */
package app.scroll.widgets;

import helpers.Helpers;

import app.flags.FeatureFlags;

public final class ScrollToTop extends ScrollAction {
    public final int id;

    public ScrollToTop() {
        FeatureFlags.instance.getClass();
        this.id = FeatureFlags.source.next();
    }

    @Override
    public final boolean equals(Object obj) {
        // Two requests are equal exactly when their ids match, so separately built requests differ
        // only if next() returned different values.
        return this == obj || ((obj instanceof ScrollToTop) && this.id == ((ScrollToTop) obj).id);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return Helpers.INSTANCE.appendAsString(this.id, "ScrollToTop(id=", ")");
    }
}
