/*
 * Describes a tap on a home or explore widget as an analytics event, turning the tapped item's
 * details into a flat property map sent under one fixed event name. Callers supply the required
 * widget, position, name, screen and type tag values plus whichever optional details apply. The
 * nested enums carry the string ids that end up in that map. Companion helpers map navigation,
 * content and course data onto those enums, and buildProperties adds a key only for each optional
 * value that is non-null.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import app.collection.view.LoadState
import collection.PlaylistContent
import collection.SeriesContent
import collection.SessionContent
import app.collection.view.ViewEvent
import content.ContentItemType
import course2.CourseModel
import app.course4.CourseViewItem
import org.quasania.android.R
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class WidgetClick(
    val widgetId: String,
    val widgetTitle: String,
    val widgetPosition: Int,
    val contentPosition: Int,
    val category: Category? = null,
    val contentName: String,
    val contentType: ContentType?,
    val contentCaption: String? = null,
    val layout: Layout? = null,
    val imageSize: ImageSize? = null,
    val packId: String? = null,
    val packName: String? = null,
    val courseId: String? = null,
    val url: String? = null,
    val duration: Long? = null,
    val screen: Screen,
    val buttonName: ButtonName? = null,
    val partialCourseHash: String? = null,
    val partialCourseName: String? = null,
    val customName: String? = null,
    val typeTag: String,
) : AnalyticsEvent() {
    /**
     * The id, not the enum name, is what gets reported as the screen property.
     */
    enum class Screen(val id: String) {
        Home("home"),
        Explore("explore");

        companion object {
            /**
             * Any tab id other than the explore graph, including null, falls back to Home.
             */
            fun fromDestination(selectedTabId: Int?) = when (selectedTabId) {
                R.id.explore_nav_graph -> Explore
                else -> Home
            }
        }
    }

    enum class ContentType (val id: String) {
        Session("session"),
        Conversation("conversation"),
        Series("series"),
        DeepLink("deep link"),
        Share("share"),
        Playlist("playlist"),
        Quote("quote"),

        ;

        companion object {
            fun fromContentItemType(type: ContentItemType): ContentType {
                // Matches on the string id, and a type whose id equals no entry is reported as
                // DeepLink rather than failing.
                return entries.firstOrNull { it.id == type.id } ?: DeepLink
            }

            /**
             * Session content counts as Conversation only when the load state is Conversations.
             * Any other event, or null, gives null, which keeps content_type out of the map.
             */
            fun fromCollectionContent(content: ViewEvent?, subType: LoadState): ContentType? {
                return when (content) {
                    is SeriesContent -> Series
                    is SessionContent -> if (subType == LoadState.Conversations) Conversation else Session
                    is PlaylistContent -> Playlist
                    else -> null
                }
            }
        }
    }

    enum class Category(val id: String) {
        Daily("daily meditation"),
        Practice("practice"),
        Theory("theory"),
        Life("life"),
        Moment("moment"),
        Playlist("playlist"),
        ;

        companion object {
            /**
             * The comparison ignores case, so "PRACTICE" maps to Practice, and an id with no match
             * gives null.
             */
            fun fromId(id: String): Category? = entries.firstOrNull { it.id.equals(id, ignoreCase = true) }

            /**
             * The daily check runs before the moment check, so a state flagged as both reports
             * Daily. Otherwise the course kind's enum name is looked up as an id.
             */
            fun fromPlaybackState(playbackState: TrackPlaybackState) = when {
                playbackState.dailyDetails.isDaily -> Daily
                playbackState.momentDetails.isMoment -> Moment
                else -> fromId(playbackState.courseDetails.kind.name)
            }

            /**
             * Uses the same precedence as the playback variant, and a missing pack type yields
             * null.
             */
            fun fromCourse(courseViewItem: CourseViewItem) = when {
                courseViewItem.dailyDetails.isDaily -> Daily
                courseViewItem.isMoment -> Moment
                else -> courseViewItem.packType?.id?.let { fromId(it)}
            }

            fun fromCourse(courseModel: CourseModel): Category? = when {
                courseModel.dailyDetails.isDaily -> Daily
                courseModel.isMoment -> Moment
                else -> courseModel.kind?.let { fromId(it.name) }
            }
        }
    }

    enum class Layout {
        Vertical,
        Horizontal
    }

    enum class ImageSize {
        Large,
        Medium
    }

    enum class ButtonName(val id: String) {
        Daily("daily_meditation"),
        Reflections("daily_wisdom"),
        Meditation("meditation"),
        Theory("theory"),
        Timer("meditation_timer"),
        Moment("moment"),
        Quote("daily_quote"),
        Sleep("sleep"),
        TopAgendaSettings(">"),
        PinnedAddSeries("add_series"),
        PinnedEdit("edit"),
    }

    /**
     * Seeds the map with the seven properties every event carries, then the apply block adds the
     * optional ones. Duration uses integer division, so 2500 ms is reported as 2.
     */
    override fun buildProperties() =
        mutableMapOf<String, Any>("widget_title" to widgetTitle,
            "widget_id" to widgetId,
            "widget_type" to typeTag,
            "widget_position" to widgetPosition,
            "content_position"to contentPosition,
            "name" to contentName,
            "screen" to screen.id).apply {

            if (contentType != null) put("content_type", contentType.id)
            // Only the presence of a partial course hash matters here, and any hash sets the type
            // to "clip".
            if (partialCourseHash != null) put("partial_course_type", "clip")

            // Enum names are lowercased, so Large becomes "large".
            imageSize?.let { put("image_size", it.name.lowercase()) }
            layout?.let { put("layout", it.name.lowercase()) }
            packName?.let { put("packName", it) }
            packId?.let { put("pack_hash", it) }
            category?.let { put("category", it.id) }
            url?.let { put("url", it) }
            courseId?.let { put("hash", it) }
            contentCaption?.let { put("content_caption", it) }
            // duration is reported in seconds
            duration?.let { put("duration", it / 1000) }
            buttonName?.let { put("button_name", it.id) }
            partialCourseHash?.let { put("partial_course_hash", it) }
            partialCourseName?.let { put("partial_course_name", it) }
            customName?.let { put("custom_name", it) }
        }

    /**
     * The name never changes between events, so all variation lives in buildProperties.
     */
    override fun eventName() = "Widget Click"
}
