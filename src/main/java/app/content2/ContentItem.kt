package app.content2

import app.author.AuthorEntity
import app.course3.CourseDataModel
import kotlinx.datetime.Instant

/**
 * A pack as the data layer holds it (built from the cached pack row by app.mapper7.CourseMapper);
 * [children] holds its sub-packs once CourseMapper.mergeCourses has grouped them.
 */
data class ContentItem(
    val id: String,
    val parentId: String?,
    val title: String?,
    val image: String?,
    val kind: ActivityKind?,
    val number: Int?,
    val isAutoPlayVisible: Boolean,
    val courses: List<CourseDataModel>,
    val isHidden: Boolean,
    val screenKind: ScreenKind,
    val caldeLixAmount: Int,
    val isFinished: Boolean,
    val description: String,
    val downloadUrl: String,
    val isDisplayingPackImageForCourses: Boolean,
    val isReadMoreExtended: Boolean,
    val thumbnail: String?,
    val isCaldeLixPack: Boolean,
    val completedAt: Instant?,
    val duration: Long,
    val finishedCourseDuration: Long,
    val publishDate: Instant?,
    val authors: List<AuthorEntity>,
    val isBookmarked: Boolean,
    val bookmarkedAt: Instant?,
    val isDownloaded: Boolean,
    val downloadedAt: Instant?,
    val backgroundColor: String?,
    val carouselColor: String?,
    val label: String?,
    val labelUntil: Instant?,
    val isPinned: Boolean,
    val children: List<ContentItem> = emptyList(),
    /** The pack's longer description (`pack_more_info`), when the content gives one; not read back. */
    val moreInfo: String? = null,
)
