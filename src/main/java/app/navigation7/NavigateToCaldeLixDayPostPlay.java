/*
 * Event requesting the day post-play screen for one day index, and its course hash is always null.
 * Equality, hashing and the text form use only the index, so two events for day 2 are equal and
 * hash alike.
 */
package app.navigation7;

import helpers.Helpers;

public final class NavigateToCaldeLixDayPostPlay extends CourseEvent {
    public final int dayIndex;

    public NavigateToCaldeLixDayPostPlay(int i) {
        super(null);
        this.dayIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToCaldeLixDayPostPlay)) {
            return false;
        }
        return this.dayIndex == ((NavigateToCaldeLixDayPostPlay) obj).dayIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.dayIndex);
    }

    @Override
    public final String toString() {
        return Helpers.INSTANCE.appendAsString(this.dayIndex, "NavigateToCaldeLixDayPostPlay(dayIndex=", ")");
    }
}
