/*
 * A sleep timer UI state that records only whether the duration picker is scrolling.
 */
package sleeptimer.settings;


public final class PickerScrollingState extends SleepTimerUiState {
    public final boolean isScrolling;

    public PickerScrollingState(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    @Override
    public final boolean equals(Object other) {
        // Two states are equal exactly when both have the same isScrolling flag, which matches the
        // flag-only hash code below.
        if (this == other) {
            return true;
        } else if (!(other instanceof PickerScrollingState)) {
            return false;
        } else {
            PickerScrollingState state = (PickerScrollingState)other;
            return this.isScrolling == state.isScrolling;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isScrolling);
    }

    @Override
    public final String toString() {
        // Prints under the name TimeDurationPickerScrolling, for example
        // TimeDurationPickerScrolling(isScrolling=true).
        return ("TimeDurationPickerScrolling(isScrolling=" + this.isScrolling + ")");
    }
}
