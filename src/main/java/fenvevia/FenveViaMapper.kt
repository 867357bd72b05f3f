/*
 * Converts PackViewItem models into FenveViaViewItem rows, reading display text and flags from
 * each model's details and counts and download state from its courses and children. Null text
 * becomes an empty string, the progress percent becomes a fraction, and playlist fields are always
 * off. toViewItems runs the same conversion on every element of a list.
 */
package fenvevia

import ui.wrappers2.ImageTypeSpec
import pack.ContentLabel
import pack.PackViewItem
import app.course4.CourseViewItem

/**
 * Object-to-Object mapper for FenveViaViewItem.
 */
object FenveViaMapper {

    @JvmStatic
    fun toViewItem(model: PackViewItem): FenveViaViewItem {
        val details = model.details
        val courses = model.courses
        // A progressPercent of 45 gives 0.45. The status is matched to ProgressStatus by enum name
        // and falls back to NotStarted when no entry has that name. isDotVisible is true if the
        // item is bookmarked, pinned or downloaded. An empty course list counts as not downloaded,
        // and a hidden label maps to null.
        return FenveViaViewItem(
            id = details.id,
            parentId = details.parentId,
            image = ImageTypeSpec(details.image?.toString() ?: ""),
            label = if (details.isLabelVisible) details.label else null,
            title = details.title ?: "",
            subtitle = details.subtitle ?: "",
            description = details.description,
            isProgressBarVisible = details.isContentProgressVisible,
            progressBarText = details.contentProgressText ?: "",
            progressBarPercent = details.progressPercent / 100f,
            progressStatus = ProgressStatus.entries.firstOrNull { it.name == details.progressStatus.name } ?: ProgressStatus.NotStarted,
            totalSessions = courses.size,
            totalSeries = model.children.size,
            isBookmarked = details.isBookmarked,
            isPinned = details.isPinned,
            isDownloaded = courses.isNotEmpty() && courses.all { (it as CourseViewItem).isDownloaded },
            isDotVisible = details.isBookmarked || (courses.isNotEmpty() && courses.all { (it as CourseViewItem).isDownloaded }) || details.isPinned,
            isPlayed = details.progressStatus == ContentLabel.Finished,
            isPlaylist = false,
            playlistClientId = null,
            isWakingUpPlaylist = false,
        )
    }

    /**
     * The output keeps the input's order and size, so an empty list gives an empty list.
     */
    @JvmStatic
    fun toViewItems(model: List<PackViewItem>): ArrayList<FenveViaViewItem> = model.map { toViewItem(it) } as ArrayList<FenveViaViewItem>
}
