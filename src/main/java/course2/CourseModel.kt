/*
 * Holds every field of one course as an immutable value. The data class derives equals, hashCode,
 * copy and toString from the constructor fields only. The daily second-track state sits in the
 * nested DailyDetails. The course's own authors and its pack's authors are kept as separate lists.
 * Playback state is split across several fields: position, extension position, download progress
 * and last listened time.
 */
package course2

import app.category.ContentCategory
import app.category.ContentKind
import app.content.model.AuthorModel
import java.net.URI
import kotlinx.datetime.Instant

/**
 * A course as the domain layer holds it (built from the stored course by
 * data.mapper.item.ItemDataMapper).
 */
data class CourseModel(
    val title: String,
    val subtitle: String?,
    val isAvailable: Boolean,
    val imageUri: URI?,
    val isDownloaded: Boolean,
    val downloadedAt: Instant?,
    val isSmartDownloaded: Boolean,
    val fileDownloadProgress: Float?,
    val isBookmarked: Boolean,
    val isFinished: Boolean,
    val finishedAt: Instant?,
    val trackUri: URI?,
    val duration: Long,
    val number: Int,
    val thumbnail: URI?,
    val date: Instant?,
    val courseType: CourseType,
    val playbackPositionInMillis: Long,
    val displayTitle: String?,
    val id: String,
    val isShareable: Boolean,
    val packId: String?,
    val packTitle: String?,
    val packType: ContentKind?,
    val packCategory: ContentCategory?,
    val bookmarkedAt: Instant?,
    val isCaldeLix: Boolean,
    val colorDark: String?,
    val colorLight: String?,
    val isMoreInfoAvailable: Boolean,
    val lastTimeListenedAt: Instant?,
    val description: String,
    val subtitleHighlightText: String,
    val isReadMoreExtended: Boolean,
    val remoteUri: URI?,
    val createdAt: Instant,
    val isDownloadAvailable: Boolean,
    val moment: Boolean,
    val isEphemeral: Boolean,
    val isEmbeddingBackgroundAudio: Boolean,
    val authors: List<AuthorModel>,
    val packAuthors: List<AuthorModel>,
    val customName: String?,
    val localTrackUri: URI?,
    val dailyDetails: DailyDetails,
    val audioId: String?,
    val isExtendingSessionAvailable: Boolean,
    val extensionPositionInMillis: Long,
    val newUntil: Instant?,
) {
    /** The names most readers use for [imageUri], [moment] and [courseType]. */
    val image: URI?
        get() = imageUri

    // Because it is a property body and not a constructor field, it takes no part in equals,
    // hashCode, toString or copy. Use copy(moment = …) to change it.
    val isMoment: Boolean
        get() = moment

    // This always mirrors courseType. For example, a model built with CourseType.Lesson reports
    // Lesson here.
    val type: CourseType
        get() = courseType
}
