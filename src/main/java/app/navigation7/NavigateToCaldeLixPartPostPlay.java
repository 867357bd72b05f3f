/*
 * Event requesting the part post-play screen for one part index, with a course hash that is always
 * null. equals, hashCode and toString use only the index, so events for part 1 and part 1 compare
 * equal.
 */
package app.navigation7;

import helpers.Helpers;

public final class NavigateToCaldeLixPartPostPlay extends CourseEvent {
    public final int partIndex;

    public NavigateToCaldeLixPartPostPlay(int i) {
        super(null);
        this.partIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToCaldeLixPartPostPlay)) {
            return false;
        }
        return this.partIndex == ((NavigateToCaldeLixPartPostPlay) obj).partIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.partIndex);
    }

    @Override
    public final String toString() {
        return Helpers.INSTANCE.appendAsString(this.partIndex, "NavigateToCaldeLixPartPostPlay(partIndex=", ")");
    }
}
