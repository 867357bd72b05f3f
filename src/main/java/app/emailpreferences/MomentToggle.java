/*
 * Immutable FeatureToggle holding the moments email flag; since isEnabled is final, a changed
 * setting needs a new instance.
 */
package app.emailpreferences;

public final class MomentToggle extends FeatureToggle {
    public final boolean isEnabled;

    public MomentToggle(boolean isEnabled) {
        super();
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MomentToggle)) {
            return false;
        }
        if (this.isEnabled != ((MomentToggle) other).isEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false, matching equals, which also compares only the flag.
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Output reads MomentToggle(isEnabled=true) when enabled.
        builder.append("MomentToggle(isEnabled=").append(this.isEnabled).append(')');
        return builder.toString();
    }
}
