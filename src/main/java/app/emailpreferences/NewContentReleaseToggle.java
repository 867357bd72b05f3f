/*
 * Immutable FeatureToggle for the new content release email; its one final flag drives equals,
 * hashCode and toString.
 */
package app.emailpreferences;

public final class NewContentReleaseToggle extends FeatureToggle {
    public final boolean isEnabled;

    public NewContentReleaseToggle(boolean isEnabled) {
        super();
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without reaching the cast.
        if (!(other instanceof NewContentReleaseToggle)) {
            return false;
        }
        if (this.isEnabled != ((NewContentReleaseToggle) other).isEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 1231 when enabled and 1237 when disabled.
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Renders as NewContentReleaseToggle(isEnabled=true) when enabled.
        builder.append("NewContentReleaseToggle(isEnabled=").append(this.isEnabled).append(')');
        return builder.toString();
    }
}
