/*
 * Immutable FeatureToggle wrapping the community email flag, compared, hashed and printed by that
 * single boolean.
 */
package app.emailpreferences;

public final class CommunityToggle extends FeatureToggle {
    public final boolean isEnabled;

    public CommunityToggle(boolean isEnabled) {
        super();
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommunityToggle)) {
            return false;
        }
        // The flag is the only compared state, so two separately constructed CommunityToggle(true)
        // values are equal.
        if (this.isEnabled != ((CommunityToggle) other).isEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Yields 1231 when enabled and 1237 when disabled.
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CommunityToggle(isEnabled=").append(this.isEnabled).append(')');
        return builder.toString();
    }
}
