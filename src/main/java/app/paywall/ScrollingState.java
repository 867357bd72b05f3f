/*
 * Immutable PickerState carrying one scrolling flag. Equality and hashCode depend only on that
 * flag, so instances with the same flag compare equal.
 */
package app.paywall;

public final class ScrollingState extends PickerState {
    public final boolean isScrolling;

    public ScrollingState(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null fails this instanceof test, so equals(null) returns false.
        if (!(other instanceof ScrollingState)) {
            return false;
        }
        ScrollingState state = (ScrollingState) other;
        return isScrolling == state.isScrolling;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isScrolling);
    }

    @Override
    public final String toString() {
        // The printed name differs from the class name and reads TimeDurationPickerScrolling.
        return "TimeDurationPickerScrolling(isScrolling=" + isScrolling + ")";
    }
}
