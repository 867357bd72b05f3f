/*
 * Groups the inputs for building a course details screen: the optional course item, the optional
 * content details, the nullable current playback state and the navigation source. Equality and
 * hashing cover all four fields, so two params built from equal inputs compare equal and hash
 * alike.
 */
package app.courseview

import app.course4.CourseViewItem
import app.util.optional.Optional2
import contentdetails.ContentDetailsViewItem
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class CourseDetailsParams(
    val courseViewItemOpt: Optional2<CourseViewItem>,
    val courseDetailsOpt: Optional2<ContentDetailsViewItem>,
    val trackPlaybackState: TrackPlaybackState?,
    val navigationSource: NavigationSource,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseDetailsParams) return false

        if (courseViewItemOpt != other.courseViewItemOpt) return false
        if (courseDetailsOpt != other.courseDetailsOpt) return false
        if (trackPlaybackState != other.trackPlaybackState) return false
        if (navigationSource != other.navigationSource) return false

        return true
    }

    /**
     * Uses the 31-multiplier combination in the same field order as equals; a null playback state
     * contributes 0, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = courseViewItemOpt.hashCode()
        result = 31 * result + courseDetailsOpt.hashCode()
        result = 31 * result + (trackPlaybackState?.hashCode() ?: 0)
        result = 31 * result + navigationSource.hashCode()
        return result
    }

    override fun toString(): String =
        "Params(" +
            "courseViewItemOpt=$courseViewItemOpt, " +
            "courseDetailsOpt=$courseDetailsOpt, " +
            "trackPlaybackState=$trackPlaybackState, " +
            "navigationSource=$navigationSource" +
            ")"
}
