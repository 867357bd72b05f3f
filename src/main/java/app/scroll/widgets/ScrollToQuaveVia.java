/*
 * A scroll request whose identity is a single id taken from FeatureFlags.source at construction.
 * Equality, hash code and text all depend on that id alone.
 */
package app.scroll.widgets;

import helpers.Helpers;

import app.flags.FeatureFlags;

public final class ScrollToQuaveVia extends ScrollAction {
    public final int id;

    public ScrollToQuaveVia() {
        // getClass throws if the instance is null; after that, each construction calls next()
        // once.
        FeatureFlags.instance.getClass();
        this.id = FeatureFlags.source.next();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ScrollToQuaveVia) && this.id == ((ScrollToQuaveVia) obj).id);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return Helpers.INSTANCE.appendAsString(this.id, "ScrollToQuaveVia(id=", ")");
    }
}
