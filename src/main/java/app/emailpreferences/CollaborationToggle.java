/*
 * Immutable FeatureToggle carrying the collaboration email flag; the class and isEnabled together
 * define equality, hash and text form.
 */
package app.emailpreferences;

public final class CollaborationToggle extends FeatureToggle {
    public final boolean isEnabled;

    public CollaborationToggle(boolean isEnabled) {
        super();
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Other toggle classes with the same flag fail this check, so a CommunityToggle(true)
        // never equals a CollaborationToggle(true).
        if (!(other instanceof CollaborationToggle)) {
            return false;
        }
        if (this.isEnabled != ((CollaborationToggle) other).isEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints, for example, CollaborationToggle(isEnabled=false).
        builder.append("CollaborationToggle(isEnabled=").append(this.isEnabled).append(')');
        return builder.toString();
    }
}
