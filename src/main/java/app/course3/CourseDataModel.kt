/*
 * Holds one course item's text, images, audio sources, playback, download, bookmark, pack and
 * author data as an immutable value that fulfils ContentItem through its id, changed by building a
 * new instance, for example with the generated copy.
 */
package app.course3

import app.content.ContentItem
import app.content2.ActivityKind
import app.content2.ScreenKind
import kotlinx.datetime.Instant

/**
 * Generated equality compares every constructor property, not only id: two instances with the same
 * id but playbackPositionInMillis 0 and 5000, or fileDownloadProgress null and 0.5f, are unequal.
 * Parameters without defaults, such as trackUri, finishedAt, description, dailyDetails and tags,
 * must always be passed. Defaulted ones start as null, false, 0 or an empty list, so a caller
 * omitting them gets a not-downloaded, unfinished item at position zero.
 */
data class CourseDataModel(
    val title: String?,
    val subtitle: String?,
    val isFree: Boolean,
    val isAvailable: Boolean,
    val imageUri: String?,
    val headImageUri: String?,
    val isBookmarked: Boolean,
    val trackUri: String?,
    val hlsTrackUri: String?,
    val localTrackUri: String? = null,
    val isMoment: Boolean,
    val number: Int?,
    val isExtendingSessionAvailable: Boolean?,
    val extensionPositionInMillis: Long,
    val thumbnail: String?,
    val headThumbnailUri: String?,
    val duration: Long?,
    override val id: String,
    val date: Instant?,
    val courseType: String,
    val isFinished: Boolean = false,
    val finishedAt: Instant?,
    val fileDownloadProgress: Float? = null,
    val isDownloaded: Boolean = false,
    val downloadedAt: Instant?,
    val isDownloadAvailable: Boolean = false,
    val isSmartDownloaded: Boolean = false,
    val playbackPositionInMillis: Long = 0,
    val lastTimeListenedAt: Instant?,
    val playerTitle: String?,
    val isShareable: Boolean,
    val bookmarkedAt: Instant?,
    val updatedAt: Instant?,
    val createdAt: Instant?,
    val isSmartDownloadAvailable: Boolean = false,
    val isCaldeLix: Boolean,
    val colorDark: String?,
    val colorLight: String?,
    val isMoreInfoAvailable: Boolean = false,
    val summary: String? = null,
    val description: String,
    val courseSubtitle: String?,
    val isReadMoreExtended: Boolean,
    val audioId: String?,
    val primaryPackId: String? = null,
    val packId: String? = null,
    val packTitle: String? = null,
    val packNumber: Int? = null,
    val packType: ActivityKind? = null,
    val packCategory: ScreenKind? = null,
    val remoteUri: String?,
    val newUntil: Instant?,
    val isEphemeral: Boolean,
    val isEmbeddingBackgroundAudio: Boolean,
    val authorRelations: List<Any?> = emptyList(),
    val packAuthors: List<Any?> = emptyList(),
    val authors: List<Any?> = emptyList(),
    val customName: String? = null,
    val clips: List<Any?> = emptyList(),
    val dailyDetails: DailyDetails,
    val authorsNames: List<Any?> = emptyList(),
    val tags: List<Any?>
) : ContentItem
