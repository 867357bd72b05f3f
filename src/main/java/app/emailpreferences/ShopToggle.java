/*
 * Immutable FeatureToggle for the shop email, holding one final enabled flag that alone decides
 * equality, hash and text.
 */
package app.emailpreferences;

public final class ShopToggle extends FeatureToggle {
    public final boolean isEnabled;

    public ShopToggle(boolean isEnabled) {
        super();
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also returns false for null and for every other FeatureToggle subclass.
        if (!(other instanceof ShopToggle)) {
            return false;
        }
        if (this.isEnabled != ((ShopToggle) other).isEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ShopToggle(isEnabled=").append(this.isEnabled).append(')');
        return builder.toString();
    }
}
