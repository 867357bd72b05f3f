/*
 * A value object for a selected clip, holding its clip id, course id, optional track details and
 * navigation source. Equality compares all four fields. The hash folds them with the multiplier 31
 * and then adds a fixed false term, which matches the constant showToast=false in toString.
 */
package app.marker

import app.async.CourseChartKt
import app.timeline.ContentViewModel
import org.quasania.presentation.analytics.NavigationSource

class ClipSelected(
    val clipId: String,
    val courseId: String,
    val trackDetails: ContentViewModel?,
    val dataSource: NavigationSource,
) : CourseChartKt() {
    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is ClipSelected &&
                    clipId == other.clipId &&
                    courseId == other.courseId &&
                    trackDetails == other.trackDetails &&
                    dataSource == other.dataSource
            )

    /**
     * Computed as (((clip·31 + course)·31 + track)·31 + source)·31 + false.hashCode(), with a null
     * trackDetails counting as 0, so objects that are equal always hash alike.
     */
    override fun hashCode(): Int =
        (
            (
                31 *
                    (
                        31 * (31 * (31 * clipId.hashCode() + courseId.hashCode()) + (trackDetails?.hashCode() ?: 0)) +
                        dataSource.hashCode()
                    )
            ) + false.hashCode()
        )

    /**
     * showToast is a fixed text here, not a field.
     */
    override fun toString(): String =
        "Clip(clipId=$clipId, courseId=$courseId, trackDetails=$trackDetails, dataSource=$dataSource, showToast=false)"
}
