/*
 * Describes a home-screen widget tap as an analytics event whose properties map always carries
 * seven base keys and adds each optional field only when it is non-null. Nested enums supply the
 * string ids written into that map, and their companion factories map course, session and playback
 * models to a content type or category before the event is built.
 */
package org.quasania.android.analytics.events

import catalog.PackType
import contentitem.ContentItemType
import coursedata.CourseModel
import courseview.CourseSession
import java.util.Locale
import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.data.player.TrackPlaybackState

/**
 * Optional fields left null never appear as keys, so later consumers see the key as absent rather
 * than as a null value.
 */
data class HomeWidgetClick(
    val widgetId: String,
    val widgetTitle: String,
    val isCustom: Boolean,
    val widgetPosition: Int,
    val contentPosition: Int,
    val category: Category?,
    val contentName: String,
    val contentType: ContentType,
    val contentCaption: String?,
    val layout: Layout?,
    val imageSize: ImageSize?,
    val packHash: String?,
    val packName: String?,
    val courseId: String?,
    val deepLink: String?,
    val duration: Long?,
    val buttonName: ButtonName? = null,
    val isDailyUnlocked: Boolean? = null,
    val partialCourseHash: String? = null,
    val partialCourseName: String? = null,
    val partialCourseType: String? = null,
    val customName: String? = null,
    val widgetUI: WidgetUI? = null,
) : LogEvent() {
    override fun eventName() = "Home Widget Click"

    override fun buildProperties(): Map<String, Any?> {
        val props: MutableMap<String, Any?> = mutableMapOf(
            "widget_title" to widgetTitle,
            "widget_id" to widgetId,
            "widget_type" to if (isCustom) "custom" else "preset",
            "widget_position" to widgetPosition,
            "content_position" to contentPosition,
            "content_type" to contentType.id,
            "name" to contentName,
        )
        // Enum names are lowercased, so Large is sent as "large" and Horizontal as "horizontal".
        imageSize?.let { props["image_size"] = it.name.lowercase() }
        layout?.let { props["layout"] = it.name.lowercase() }
        packName?.let { props["packName"] = it }
        packHash?.let { props["pack_hash"] = it }
        category?.let { props["category"] = it.id }
        deepLink?.let { props["deep_link"] = it }
        // The course id is stored under the "hash" key, not "course_id".
        courseId?.let { props["hash"] = it }
        contentCaption?.let { props["content_caption"] = it }
        // Long integer division truncates, so a duration of 90500 yields 90.
        duration?.let { props["duration"] = it / 1000 }
        buttonName?.let { props["button_name"] = it.id }
        // Both this line and the widgetUI line write "widget_ui"; because widgetUI is applied
        // later, its id wins when both are set.
        isDailyUnlocked?.let { props["widget_ui"] = if (it) "post_ic" else "during_ic" }
        partialCourseHash?.let { props["partial_course_hash"] = it }
        partialCourseName?.let { props["partial_course_name"] = it }
        // A fixed locale keeps the lowercasing the same on every device.
        partialCourseType?.let { props["partial_course_type"] = it.lowercase(Locale.US) }
        customName?.let { props["custom_name"] = it }
        widgetUI?.let { props["widget_ui"] = it.id }

        return props
    }

    enum class ContentType(val id: String) {
        Session("session"),
        Conversation("conversation"),
        Series("series"),
        DeepLink("deep_link"),
        Playlist("playlist");

        companion object {
            /**
             * Matches on the id string; any item type whose id has no entry here falls back to
             * DeepLink.
             */
            fun fromContentItemType(type: ContentItemType): ContentType =
                entries.find { it.id == type.id } ?: DeepLink
        }
    }

    enum class Category(val id: String) {
        Daily("daily meditation"),
        Practice("practice"),
        Theory("theory"),
        Life("life"),
        Moment("moment"),
        Show("show"),
        Playlist("playlist");

        companion object {
            /**
             * Checks run in order, so a daily session that is also a moment is reported as Daily.
             * With no flag set, the session's own category id is looked up, and the result is null
             * when it matches no entry.
             */
            fun fromCourse(courseViewItem: CourseSession): Category? =
                when {
                    courseViewItem.dailyDetails.isDaily -> Daily
                    courseViewItem.isMoment -> Moment
                    courseViewItem.isShow() -> Show
                    else -> courseViewItem.category?.id?.let { fromId(it) }
                }

            fun fromCourse(courseModel: CourseModel): Category? = when {
                courseModel.dailyDetails.isDaily -> Daily
                courseModel.isMoment -> Moment
                courseModel.isShow -> Show
                else -> courseModel.type?.let { fromId(it.name) }
            }

            /**
             * Uses the same priority as fromCourse, but the show case is detected through the pack
             * type.
             */
            fun fromPlaybackState(playbackState: TrackPlaybackState): Category? =
                when {
                    playbackState.dailyDetails.isDaily -> Daily
                    playbackState.momentDetails.isMoment -> Moment
                    playbackState.packDetails.packType == PackType.SHOW -> Show
                    else -> fromId(playbackState.courseDetails.type.name)
                }

            // Case-insensitive match on the category id
            fun fromId(id: String): Category? =
                Category.entries.find { it.id.equals(id, ignoreCase = true) }
        }
    }

    enum class ImageSize {
        Large,
        Medium
    }

    enum class Layout {
        Vertical,
        Horizontal
    }

    enum class ButtonName(val id: String) {
        Episode("episode"),
        SeeMoreEpisodes("see_more_episodes"),
        Daily("daily_meditation"),
        Reflection("reflection"),
        Meditation("meditation"),
        Theory("theory")
    }

    /**
     * These ids are the same strings that isDailyUnlocked produces for "widget_ui".
     */
    enum class WidgetUI(val id: String) {
        DuringIC("during_ic"),
        PostIC("post_ic")
    }
}
