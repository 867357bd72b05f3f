/*
 * UiEvent that carries one int, durationSeconds, with value-based equality, hash and text form.
 */
package app.meditation.settings;


public final class ExtensionLengthChanged extends UiEvent {
    public final int durationSeconds;

    public ExtensionLengthChanged(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtensionLengthChanged)) {
            return false;
        }
        return this.durationSeconds == ((ExtensionLengthChanged)other).durationSeconds;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so an event with durationSeconds=300 hashes
        // to 300, and equal durations always hash equally.
        return Integer.hashCode(this.durationSeconds);
    }

    @Override
    public String toString() {
        return "ExtensionLengthChanged(durationSeconds=" + durationSeconds + ")";
    }
}
