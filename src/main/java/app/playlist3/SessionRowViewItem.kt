package app.playlist3

import android.net.Uri
import app.courseview2.PartialCourseViewItem as ClipViewModel
import app.course4.ContentCategory
import app.course4.CourseId
import app.course4.DailyDetails
import kotlinx.datetime.Instant
import pack.AccessInfo
import pack.PackCategory

/**
 * Row model for one session in a playlist list; a data class, so equality and copy cover every
 * field, and any changed flag yields a distinct item. Defaults mark optional state: no download
 * progress, pack unlocked, no highlight, extension position zero. effectiveId is
 * partialCourseViewItem's id only when isClip is true and that item is non-null; otherwise,
 * including a non-clip row that carries a partial item, it returns id. It reads the property
 * twice, so the null check and the forced access rely on it being a val.
 */
data class SessionRowViewItem(
    val id: String,
    val title: String,
    val subtitle: String?,
    val isClip: Boolean = false,
    val isImageVisible: Boolean,
    val imageUri: Uri?,
    val thumbnailImageUri: Uri?,
    val label: String? = null,
    val overline: String? = null,
    val outline: String? = null,
    val packId: String?,
    val packTitle: String?,
    val packType: AccessInfo?,
    val packCategory: PackCategory?,
    val packTypeResImage: Int,
    val isPackTypeImageVisible: Boolean,
    val bookmarkedAt: Instant?,
    val isTrackPlaying: Boolean,
    val isPartiallyPlayed: Boolean,
    val isFinished: Boolean,
    val isConversation: Boolean,
    val isEphemeral: Boolean,
    val customName: String?,
    val isLastCourse: Boolean,
    val isPackUnlocked: Boolean = true,
    val playedAt: Instant? = null,
    val speakerNames: String,
    val speakerNamesFormatted: String,
    val trackUri: Uri?,
    val remoteUri: Uri?,
    val downloadProgress: Int = 0,
    val isDownloadUpdating: Boolean = false,
    val isDownloaded: Boolean,
    val isSmartDownloaded: Boolean,
    val duration: Long,
    val number: Int,
    val isShowingCourseNumber: Boolean,
    val playerTitle: String,
    val category: ContentCategory,
    val type: CourseId,
    val isShareable: Boolean,
    val isMoreInfoVisible: Boolean,
    val startPlaybackPosition: Long,
    val backgroundColor: Int?,
    val isCaldeLix: Boolean,
    val description: String?,
    val durationText: String,
    val isMoment: Boolean,
    val isLesson: Boolean,
    val audioId: String?,
    val dailyDetails: DailyDetails,
    val partialCourseViewItem: ClipViewModel? = null,
    val sessionDetailsStatus: SessionDetailsStatusViewItem,
    val playlistDetails: PlaylistDetails2?,
    val isRowHighlighted: Boolean = false,
    val isExtendingSessionAvailable: Boolean,
    val extensionPositionInMillis: Long = 0,
    val isEmbeddingBackgroundAudio: Boolean = false
) : SortRenderer{

    // A clip uses the id of its partial course item when one is present.
    val effectiveId: String get() = if (isClip && partialCourseViewItem != null) partialCourseViewItem!!.id else this.id
}
