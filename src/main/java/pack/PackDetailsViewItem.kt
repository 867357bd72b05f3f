/*
 * Holds, as one immutable value, everything a pack details view shows: identity, state flags,
 * visibility flags, display text, images and progress. It has no logic of its own, so each
 * visibility and text field must arrive already decided, and changes go through the generated
 * copy.
 */
package pack

import android.net.Uri

/**
 * Description, descriptionEllipsized, duration and sessionsDuration must always be given, while
 * title, subtitle, info and label may be null; authors holds untyped elements.
 */
data class PackDetailsViewItem(
        val id: String,
        val parentId: String?,
        val title: String?,
        val subtitle: String?,
        val image: Uri?,

        val isDaily: Boolean,
        val isIntroPack: Boolean,
        val isAvailable: Boolean,
        val isFinished: Boolean,
        val isUnlocked: Boolean,
        val backgroundColor: Int?,

        val description: String,
        val info: String?,
        val isSubtitleVisible: Boolean,
        val isDescriptionVisible: Boolean,
        val isPackImageVisible: Boolean,
        val isReadMoreVisible: Boolean,
        val isCollapsed: Boolean,
        val descriptionEllipsized: String,
        val thumbnail: Uri?,
        val isAutoPlayVisible: Boolean,
        val isAllCoursesDownloaded: Boolean,
        val isDownloadingCourses: Boolean,
        val isContentProgressVisible: Boolean,
        val isContentCountVisible: Boolean,
        val contentProgressText: String?,
        val number: Int?,
        val isLabelVisible: Boolean,
        val label: String?,
        val progressPercent: Int,
        val progressStatus: ContentLabel,
        val introHeadImage: Uri?,
        val introHeadThumbnail: Uri?,
        val authors: List<Any>,
        val type: AccessInfo,
        val duration: String,
        val sessionsDuration: String,
        val backgroundGradientColor: String?,
        val category: PackCategory,
        val isBookmarked: Boolean,
        val isPinned: Boolean,
        val totalChildren: Int
)
