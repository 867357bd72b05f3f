/*
 * UiEvent that carries one boolean, isChecked. Equality and hash depend only on that value, so two
 * events with the same flag compare equal.
 */
package app.meditation.settings;


public final class DontShowAgainChanged extends UiEvent {
    public final boolean isChecked;

    public DontShowAgainChanged(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DontShowAgainChanged)) {
            return false;
        }
        return this.isChecked == ((DontShowAgainChanged)other).isChecked;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives true and false distinct fixed values, which stays consistent with
        // equals.
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public String toString() {
        return ("DontShowAgainChanged(isChecked=" + this.isChecked + ")");
    }
}
