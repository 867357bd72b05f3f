/*
 * Holds one content pack as a single immutable record: identity and parent link, display text and
 * images, nested child packs, its courses and authors, progress, bookmark and download state, and
 * pin and label data. The imported course, author and label types are used here under their
 * aliases.
 */
package app.category

import app.content.model.AuthorModel as PackAuthorsModel
import course2.CourseModel as CoursesModel
import kotlinx.datetime.Instant
import pack.ContentLabel as ContentStatus
import java.net.URI

/**
 * As a data class, equals, hashCode and copy cover every property; because children holds
 * PackModel values, those generated methods recurse through the whole child tree.
 */
data class PackModel(
    val id: String,
    val parentId: String?,
    val title: String?,
    val imageURI: URI?,
    val isAvailable: Boolean,
    val type: ContentKind,
    val category: ContentCategory,
    val isAutoPlayVisible: Boolean,
    val courses: ArrayList<CoursesModel>,
    val isIntroPack: Boolean,
    val coursesCount: Int,
    val isFinished: Boolean,
    val children: List<PackModel>,
    val description: String,
    val isReadMoreExtended: Boolean,
    val thumbnail: String?,
    val number: Int?,
    val caldeLixImage: String?,
    val caldeLixThumbnail: String?,
    val progressPercent: Int,
    val progressStatus: ContentStatus,
    val recentlyPlayedDate: Instant?,
    val publishDate: Instant?,
    val authors: List<PackAuthorsModel>,
    val isBookmarked: Boolean,
    val bookmarkedAt: Instant?,
    val isDownloaded: Boolean,
    val downloadedAt: Instant?,
    val backgroundColor: String?,
    val carouselColor: String?,
    val label: String?,
    val labelUntil: Instant?,
    val isPinned: Boolean,
)
