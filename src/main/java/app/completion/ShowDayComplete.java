/*
 * Completion event that carries the index of a finished day. Equality, hash and text form depend
 * only on dayIndex, so two events with the same index are equal and hash alike.
 */
package app.completion;

import helpers.Helpers;

public final class ShowDayComplete extends CompletionEvent {
    public final int dayIndex;

    public ShowDayComplete(final int dayIndex) {
        this.dayIndex = dayIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowDayComplete)) {
            return false;
        }
        // Another CompletionEvent subclass fails the instanceof test, so it is never equal to this
        // event.
        return dayIndex == ((ShowDayComplete)o).dayIndex;
    }

    public final int hashCode() {
        return Integer.hashCode(this.dayIndex);
    }

    public final String toString() {
        return Helpers.INSTANCE.appendAsString(dayIndex, "ShowDayComplete(dayIndex=", ")");
    }
}
