/*
 * A value object for a selected course, holding its id, optional track details, navigation source
 * and whether the added-to-saved-sessions notice should show. equals and hashCode both use all
 * four fields, so two selections that differ only in that flag are unequal.
 */
package app.marker

import app.async.CourseChartKt
import app.timeline.ContentViewModel
import org.quasania.presentation.analytics.NavigationSource

class CourseSelected(
    val id: String,
    val trackDetails: ContentViewModel?,
    val dataSource: NavigationSource,
    val shouldShowAddedToSavedSessions: Boolean,
) : CourseChartKt() {
    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is CourseSelected &&
                    id == other.id &&
                    trackDetails == other.trackDetails &&
                    dataSource == other.dataSource &&
                    shouldShowAddedToSavedSessions == other.shouldShowAddedToSavedSessions
            )

    /**
     * Folds id, trackDetails (0 when null), dataSource and the flag with multiplier 31, then
     * multiplies by 31 once more and adds false.hashCode(); it uses the same fields as equals.
     */
    override fun hashCode(): Int =
        (
            (
                31 *
                    (
                        31 * (31 * (31 * id.hashCode() + (trackDetails?.hashCode() ?: 0)) + dataSource.hashCode()) +
                            shouldShowAddedToSavedSessions.hashCode()
                    )
            ) + false.hashCode()
        )

    /**
     * Unlike shouldShowAddedToSavedSessions, showToast is written as a constant and is not stored.
     */
    override fun toString(): String =
        "Course(id=$id, trackDetails=$trackDetails, dataSource=$dataSource, shouldShowAddedToSavedSessions=$shouldShowAddedToSavedSessions, showToast=false)"
}
