/*
 * Holds the immutable state of one entry in the course list: display text, media URIs, download,
 * bookmark, playback and pack attributes. Three helper methods derive values from these fields:
 * whether the item counts as downloaded offline, whether a start position is set, and the progress
 * as a fraction. Because it is a data class, items with equal fields compare equal, and a changed
 * item is made by copying.
 */
package app.course4

import android.net.Uri
import kotlinx.datetime.Instant
import pack.AccessInfo
import pack.PackCategory

/**
 * An item presented to the user in the course list
 */
data class CourseViewItem(
    val title: String,
    val subtitle: String,
    val speakerNames: String,
    val speakerNamesFormatted: String,
    val isImageVisible: Boolean,
    val imageUri: Uri?,
    val thumbnailUri: Uri?,
    val trackUri: Uri?,
    val isAvailable: Boolean,
    val isBookmarked: Boolean,
    val bookmarkedAt: Instant?,
    val isDownloaded: Boolean,
    val isSmartDownloaded: Boolean,
    val isFinished: Boolean,
    val duration: Long,
    val number: Int,
    val playerTitle: String,
    val category: ContentCategory,
    val isShowingCourseNumber: Boolean,
    val downloadProgress: Int,
    val isDownloadUpdating: Boolean,
    val isShareable: Boolean,
    val id: String,
    val dailyDetails: DailyDetails,
    val isMoreInfoVisible: Boolean,
    val startPlaybackPosition: Long,
    val packId: String?,
    val packTitle: String?,
    val packType: AccessInfo?,
    val packCategory: PackCategory?,
    val isPackTypeImageVisible: Boolean,
    val packTypeResImage: Int,
    val backgroundColor: Int?,
    val isCaldeLix: Boolean,
    val progressPercent: Int,
    val description: String,
    val remoteUri: Uri?,
    val isProgressBarVisible: Boolean,
    val progressBarText: String,
    val durationText: String,
    val isConversation: Boolean,
    val courseSubtitle: String,
    val isMoment: Boolean = false,
    val isReadMoreExtended: Boolean,
    val isFinishedVisible: Boolean,
    val isHighlighted: Boolean = false,
    val isCourseImageVisible: Boolean,
    val label: String?,
    val overline: String?,
    val isEphemeral: Boolean,
    val customName: String?,
    val isLastCourse: Boolean,
    val isPackUnlocked: Boolean = true,
    val isCurrentlyPlaying: Boolean = false,
    val playedAt: Instant? = null,
    val isTrackPlaying: Boolean = false,
    val isLesson: Boolean,
    val audioId: String?,
    val isExtendingSessionAvailable: Boolean,
    val extensionPositionInMillis: Long = 0L,
    val type: CourseId,
    val isEmbeddingBackgroundAudio: Boolean = false
) {

    /**
     * For moments, a smart download does not count as downloaded offline
     */
    fun isDownloadedOffline(): Boolean {
        // For moments, only a full download counts, so isDownloaded true with isSmartDownloaded
        // true gives false here.
        return if (isMoment) {
            isDownloaded && !isSmartDownloaded
        } else {
            // Other kinds of items ignore isSmartDownloaded and report isDownloaded as it is.
            isDownloaded
        }
    }

    fun hasStartPlaybackPosition(): Boolean {
        // Only a strictly positive position counts, so both zero and negative values give false.
        return startPlaybackPosition > 0L
    }

    // Progress percent as a fraction clamped to [0, 1]
    fun getProgressFraction(): Float {
        // Dividing by 100f keeps the result in floating point before clamping, so 45 gives 0.45,
        // 150 gives 1.0 and -10 gives 0.0.
        return Math.min(Math.max(progressPercent / 100f, 0f), 1f)
    }
}
