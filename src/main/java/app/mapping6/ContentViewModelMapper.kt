/*
 * Turns a content pack model into the view item that a pack screen shows, and can then overlay the
 * state of the player on it. toViewModel builds the header details, converts each of the pack's
 * own courses into a row, and passes sub packs to mapAll. mapWithPlayback runs toViewModel first,
 * then applyPlaybackState on the pack and on each direct child, and last adds a type label to
 * every course at those two levels. The class keeps no state of its own between calls; colors,
 * strings and lengths come from the injected Context's resources, and durations, names and
 * progress come from the injected helpers.
 */
package app.mapping6

import android.content.Context
import android.graphics.Color
import android.net.Uri
import app.bookmark2.CourseItem
import app.category.ContentCategory
import app.category.ContentKind
import pack.ContentLabel as ContentStatus
import app.category.PackModel
import app.checkout.ContentType
import app.content.model.InstructorRole
import course2.CourseModel
import app.course4.ContentCategory as CourseContentCategory
import app.course4.CourseKind
import app.course4.CourseViewItem
import app.course4.DailyDetails
import course3.NameJoiner
import app.mapper.Mapper
import pack.AccessInfo
import pack.PackCategory
import pack.PackDetailsViewItem
import pack.PackViewItem
import app.progress.ContentReadThresholds
import app.time.InstantDateUtils
import org.quasania.android.R
import org.quasania.presentation.analytics.CategoryListSource
import org.quasania.presentation.analytics.CourseListSource
import org.quasania.presentation.analytics.DefaultNavigationSource
import org.quasania.presentation.analytics.FeaturedContent
import org.quasania.presentation.analytics.HomeSource
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.analytics.SearchResult
import org.quasania.presentation.analytics.UnknownNavigationSource
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import java.util.Locale

/**
 * Mapper from PackModel to PackViewItem; map and toViewModel give the same result, while update is
 * rejected, so callers can only build fresh view items.
 */
class ContentViewModelMapper(
    private val backgroundColorMapper: ColorMapper,
    private val authorDomainMapper: SpeakerMapper,
    private val namesFormatter: NameJoiner,
    private val context: Context,
    private val contentReadThresholdProvider: ContentReadThresholds,
    private val contentProgressDomainMapper: ProgressMapper,
    private val dateTimeHelper: InstantDateUtils,
    private val durationFormatter: DurationFormatter
) : Mapper<PackModel, PackViewItem> {

    override fun map(value: PackModel): PackViewItem = toViewModel(value)

    /**
     * Always throws, so any caller that updates an existing view item through this mapper fails at
     * runtime.
     */
    override fun update(viewModel: PackViewItem): PackViewItem {
        throw UnsupportedOperationException("This operation is not supported")
    }

    /**
     * Only the course whose courseId matches the playing course is replaced, and the others are
     * returned unchanged. The first branch keeps the position and play flag but leaves
     * isCurrentTrack false, and it is taken only when the player was opened from a screen other
     * than this pack's own screen and from none of the listed navigation sources. The second
     * branch only marks the row as current, leaving its progress untouched.
     */
    fun applyPlaybackState(itemData: PackViewItem, playbackState: TrackPlaybackState): PackViewItem {
        val updatedCourses = itemData.courses.map { course ->
            if (course.courseId == playbackState.courseDetails.courseId) {
                val source = playbackState.source
                val packId = itemData.details.id
                // Uses equals against a Pack built from this pack's id with false; when they
                // match, the first branch is skipped.
                val isScreenPackOnly = source.playbackScreenSource == Pack(packId, false)
                when {
                    // The known sources are compared by their source value, and UpNext,
                    // SearchResult and FeaturedContent are built with this pack's id.
                    !isScreenPackOnly && source.playbackScreenSource.source !in listOf(
                        HomeSource(null).source,
                        UpNext(packId, ContentType.Series).source,
                        CourseListSource.source,
                        SearchResult(packId).source,
                        FeaturedContent(packId).source,
                        CategoryListSource.source,
                        UnknownNavigationSource.source,
                        DefaultNavigationSource.source
                    ) -> {
                        course.copy(
                            currentProgressMillis = playbackState.position,
                            currentProgressString = durationFormatter.formatClock(playbackState.position),
                            isCurrentTrack = false,
                            isPlaying = playbackState.isPlaying,
                            hasActiveSource = true
                        )
                    }

                    // This branch is reached only when the first does not apply: a partial course
                    // detail with no self timer marks the track as current without copying the
                    // position or play state.
                    playbackState.partialCourseDetail != null && !playbackState.hasSelfTimer() -> {
                        course.copy(isCurrentTrack = true)
                    }

                    else -> {
                        course.copy(
                            currentProgressMillis = playbackState.position,
                            currentProgressString = durationFormatter.formatClock(playbackState.position),
                            isCurrentTrack = true,
                            isPlaying = playbackState.isPlaying,
                            hasActiveSource = true
                        )
                    }
                }
            } else {
                course
            }
        }

        // Returns a copy, so the view item passed in is not modified.
        return itemData.copy(courses = updatedCourses)
    }

    /**
     * Adds up only the pack's own courses; courses held in sub packs are not counted, so a pack
     * made only of sub packs gets a total of zero.
     */
    fun formatTotalDuration(packModel: PackModel): String {
        val totalDuration = packModel.courses.sumOf { it.duration }
        return durationFormatter.formatDurationFrom(totalDuration)
    }

    fun toViewModel(model: PackModel): PackViewItem {
        val description = model.description
        val descriptionWithoutTags = model.description
        val authorsList = model.authors
        val isIntroPack = model.isIntroPack
        val coverImage = model.imageUri
        val contentCategory = model.category
        val subPacksList = model.children
        val courses = model.courses
        val showDescription =
            description.isNotBlank() && contentCategory != ContentCategory.CONVERSATIONS
        val showAuthorImage = coverImage != null
        // Uses the same resource limit as shortDescription below, with a strict greater-than, so a
        // description exactly at the limit counts as short.
        val shouldMakeItStaticHeader =
            descriptionWithoutTags.length > context.resources.getInteger(R.integer.description_max_length)
        val isAvailable = model.isIntroPack
        val imageUri = coverImage?.let { Uri.parse(it.toString()) }
        val thumb =
            model.thumbnail?.let { Uri.parse(it) }
        val areAllEntriesDownloaded = areAllEntriesDownloaded(courses, subPacksList)
        val introImage =
            model.caldeLixImage?.let { Uri.parse(it) }
        val introThumbnail =
            model.caldeLixThumbnail?.let { Uri.parse(it) }
        val packNumber = model.number
        // Numbered child sections of an intro pack take a color from the resource array by
        // position: number 2 picks index 1. A number outside the array, including 0 or a negative
        // one, falls back to the last color. In every other case the model's hex color is parsed,
        // and the result is null when the model has none.
        val backgroundColor: Int? = if (isAvailable && model.parentId != null && packNumber != null) {
            val colors = context.resources.getStringArray(R.array.section_color_res)
            val selectedColor = colors.elementAtOrNull(packNumber - 1) ?: colors.last()
            Color.parseColor(selectedColor)
        } else {
            model.backgroundColor?.let {
                backgroundColorMapper.parseHexColor(it)
            }
        }

        // When the pack has no courses of its own, progress is computed over every course of its
        // sub packs taken together.
        val rawCourses = courses.ifEmpty {
            subPacksList.flatMap { it.courses }
        }
        val courseItems = rawCourses.map { CourseItem(it) }
        val progress = contentProgressDomainMapper.toProgress(courseItems)

        // An intro pack with exactly three sub packs shows a parts count, any other pack with sub
        // packs shows a series count, and only a pack without sub packs shows the progress text.
        val progressBarText = when {
            isIntroPack && subPacksList.size == 3 -> {
                context.getString(R.string.parts_count, subPacksList.size)
            }

            subPacksList.size > 0 -> {
                context.getString(R.string.series_count, subPacksList.size)
            }

            else -> {
                progress.progressBarText
            }
        }
        val authors = authorDomainMapper.mapAuthors(authorsList)
        // Only authors with the Speaker role are joined; with none the result is an empty string,
        // which in turn hides the speakers.
        val speakerNames = authorsList
            .filter { it.type == InstructorRole.Speaker }
            .map { it.name }
            .let { if (it.isNotEmpty()) namesFormatter.joinNames(it) else "" }

        val isExperimental = speakerNames.isNotBlank()
        val labelUntil = model.labelUntil
        // True only when a labelUntil date exists and lies before today; the result feeds
        // showNewLabel.
        val shouldUseProgressPercent =
            labelUntil != null && dateTimeHelper.isBeforeToday(labelUntil)

        val packId = model.id
        val parentId = model.parentId
        val title = model.label
        val isFree = model.isAvailable
        val isPackPlus = model.isFinished
        val isNew = model.isReadMoreExtended
        val isNewLabel = context.resources.getInteger(R.integer.description_max_length)
        // Example: with a limit of 200 and a 250-character description, the header is the first
        // 200 characters followed by "...".
        val shortDescription = if (descriptionWithoutTags.length > isNewLabel) {
            descriptionWithoutTags.substring(startIndex = 0, endIndex = isNewLabel) + "..."
        } else descriptionWithoutTags

        val isSynchronized = model.isBookmarked
        val isSeason = hasPendingItems(courses, subPacksList)
        // True only for a pack that is not an intro pack and whose progress status is NotStarted.
        val deviceTime =
            !isIntroPack && model.progressStatus == ContentStatus.NotStarted
        val caption = model.caption
        val identifier = model.progressPercent
        val packKind = AccessInfo.findByName(model.type.name)
        val sessionCount = courses.size
        var sessionDuration = formatTotalDuration(model)
        // With more than one course, the total is wrapped with the course count: three courses
        // give the formatted string with "3" and the summed duration. A single course or an empty
        // pack keeps the plain duration.
        if (sessionCount > 1) {
            sessionDuration = context.getString(
                R.string.pack_details_session_duration,
                sessionCount.toString(),
                sessionDuration
            )
        }
        val totalDuration = formatTotalDuration(model)
        // The name is uppercased with Locale.ROOT so that the lookup does not depend on the device
        // language.
        val packCategory = PackCategory.fromName(contentCategory.name.uppercase(Locale.ROOT))
        val details = PackDetailsViewItem(
            id = packId,
            parentId = parentId,
            title = title,
            speakerNames = speakerNames,
            headerImageUri = imageUri,
            isEditable = isAvailable,
            isAudiobook = isFree,
            isDownloadable = isPackPlus,
            isDeletable = true,
            backgroundColor = backgroundColor,
            description = descriptionWithoutTags,
            showSpeakers = isExperimental,
            showDescription = showDescription,
            showAuthor = showAuthorImage,
            isDescriptionTooLong = shouldMakeItStaticHeader,
            showAllDescription = isNew,
            header = shortDescription,
            thumbnailUri = thumb,
            isAudiobookDownloaded = isSynchronized,
            areAllEntriesDownloaded = areAllEntriesDownloaded,
            hasPendingDownloads = isSeason,
            isVisible = true,
            isNotStarted = deviceTime,
            progressBarText = progressBarText,
            number = model.number,
            showNewLabel = shouldUseProgressPercent,
            caption = caption,
            progressPercent = identifier,
            progress = progress.progressState,
            introResourceImage = introImage,
            introThumbnail = introThumbnail,
            authors = authors,
            kind = packKind,
            sessionDuration = sessionDuration,
            totalDuration = totalDuration,
            backgroundColorHex = model.backgroundColor,
            packCategory = packCategory,
            isPinned = model.isPinned,
            isAutoPlayVisible = model.isAutoPlayVisible,
            childrenCount = subPacksList.size
        )
        // Auto play needs the pack to be both bookmarked and available.
        val isAutoPlayAvailable = model.isBookmarked && model.isAvailable
        val children = mapAll(subPacksList)

        // Rows are built from the pack's own courses only, not from the sub pack courses that
        // rawCourses may hold, so a pack made of sub packs gets an empty course list here.
        val courseViewItems = courses.map { course ->
            val courseDuration = course.duration
            // Compared by courseId rather than by index, so any later course that shares the first
            // course's id is also flagged as first. Inside map the list cannot be empty, so
            // first() does not throw here.
            val isFirstCourse = course.courseId == courses.first().courseId
            val dailyInfo = course.dailyInfo
            val courseImage = course.imageUri
            val courseCategory = course.category
            val isMoment = course.isMoment
            val mediaUri = course.mediaUri
            val courseType = course.type
            val courseKind = course.kind
            val position = course.playbackPosition
            // A course is locked when it is not a daily course and has no media URI.
            val isLocked = !dailyInfo.isDaily && mediaUri == null
            // A missing progress value counts as 0, and a fractional value is truncated toward
            // zero.
            val progressValue = (course.progressValue ?: 0f).toInt()
            val positionSign = if (position < 0L) -1 else if (position == 0L) 0 else 1
            val hasProgress = positionSign > 0
            // Example: a 600000 duration with position 150000 leaves 450000, which is formatted
            // for courses that are neither daily nor moments, with the flag set only when the
            // position is positive.
            val remaining = courseDuration - position
            val durationText = durationFormatter.formatDuration(courseDuration, false)
            val isDaily = dailyInfo.isDaily
            val remainingText = if (!isDaily && !isMoment) {
                durationFormatter.formatDuration(remaining, positionSign > 0)
            } else {
                durationText
            }
            val authorNames = course.authors
                .filter { it.type == InstructorRole.Speaker }
                .map { it.name }
            val secondaryNames = course.secondaryAuthors
                .filter { it.type == InstructorRole.Speaker }
                .map { it.name }
            // Primary speakers take priority; secondary speakers are used only when the primary
            // list has no speakers.
            val courseSpeakers = when {
                authorNames.isNotEmpty() -> namesFormatter.joinNames(authorNames)
                secondaryNames.isNotEmpty() -> namesFormatter.joinNames(secondaryNames)
                else -> ""
            }
            val isConversation = courseCategory == ContentCategory.CONVERSATIONS
            val courseSubtitle = if (courseSpeakers.length > 0) courseSpeakers else ""
            // Any kind other than THEORY or LIFE, including null, gets the lotus icon.
            val iconRes = when (courseKind) {
                ContentKind.THEORY -> R.drawable.ic_book_open_row
                ContentKind.LIFE -> R.drawable.ic_life_row
                else -> R.drawable.ic_lotus_row
            }
            val readThreshold = contentReadThresholdProvider.readThresholdFor(courseDuration)
            val durationString = durationFormatter.formatDurationFrom(courseDuration)
            val dailyDetails = DailyDetails(dailyInfo.isDaily, course.dailyDate)
            val isCompleted = course.isCompleted
            // Completed with a position of exactly zero, which marks a course finished without a
            // stored position.
            val isCompletedFromStart = isCompleted && positionSign == 0
            // A URI whose text is blank counts as having no image.
            val hasImage = courseImage != null && courseImage.toString().isNotBlank()
            val courseImageUri = courseImage?.let { Uri.parse(it.toString()) }
            val mediaUriParsed = mediaUri?.let { Uri.parse(it.toString()) }
            val previewUri = course.previewUri?.let { Uri.parse(it.toString()) }
            // Daily courses always show the fixed daily title resource; other courses show their
            // own title, or an empty string when it is null.
            val courseTitle = if (!isDaily) {
                course.title ?: ""
            } else {
                context.getString(R.string.daily_meditation)
            }
            // Checked in order, so a moment that is also daily is a Moment, and a LIFE course is
            // Life even when its type is not a meditation.
            val itemType = when {
                isMoment -> CourseKind.Moment
                isDaily -> CourseKind.Daily
                courseKind == ContentKind.LIFE -> CourseKind.Life
                !courseType.isMeditation() -> CourseKind.Lesson
                else -> CourseKind.Meditation
            }
            val courseKindItem = courseKind?.let {
                AccessInfo.findByName(it.name.uppercase(Locale.ROOT))
            }
            val coursePackCategory = courseCategory?.let {
                PackCategory.fromName(it.name.uppercase(Locale.ROOT))
            }
            val courseColor = backgroundColorMapper.colorFor(course)
            val playbackPosition = course.playbackPosition
            // Completed courses without a stored position count as fully played
            var percent = 100
            // Example: position 300000, duration 660000 and a read threshold of 60000 give 100 *
            // 300000 / 600000 = 50.
            if (!course.isCompleted || playbackPosition > 0L) {
                percent = (100 * playbackPosition / (courseDuration - readThreshold)).toInt()
            }
            val coverUri = course.coverUri?.let { Uri.parse(it.toString()) }
            val newUntil = course.newUntil
            // The new label appears while newUntil is today or later; a null date gives no label.
            val newLabel = if (newUntil != null && !dateTimeHelper.isBeforeToday(newUntil)) {
                context.getString(R.string.new_label)
            } else {
                null
            }
            // Arguments are positional, so their order must match the CourseViewItem constructor;
            // isConversation is passed in two positions.
            CourseViewItem(
                course.id,
                durationString,
                courseSpeakers,
                courseSubtitle,
                hasImage,
                courseImageUri,
                mediaUriParsed,
                previewUri,
                course.isPaid,
                course.isPlayable,
                course.publishedAt,
                course.isDownloaded,
                course.isSession,
                isCompleted,
                course.duration,
                course.sessionNumber,
                courseTitle,
                itemType,
                isLocked,
                progressValue,
                course.isDownloading,
                course.isRead,
                course.courseId,
                dailyDetails,
                course.isWatch,
                playbackPosition,
                model.id,
                model.label,
                courseKindItem,
                coursePackCategory,
                true,
                iconRes,
                courseColor,
                course.isFavorite,
                percent,
                course.sessionHighlightsText,
                coverUri,
                hasProgress,
                remainingText,
                durationText,
                isConversation,
                course.playerTitle,
                false,
                course.isBookmarked,
                isCompletedFromStart,
                isConversation,
                newLabel,
                null,
                course.isIntro,
                course.labelText,
                isFirstCourse,
                true,
                false,
                false,
                !courseType.isMeditation(),
                course.subtitle,
                course.isPinned,
                course.releasedOn,
                CourseContentCategory.fromId(courseType.id),
                course.isHidden
            )
        }

        return PackViewItem(
            details = details,
            courses = courseViewItems,
            children = children,
            isAutoPlayAvailable = isAutoPlayAvailable
        )
    }

    /**
     * A null playback state skips the overlay but still adds type labels. Only direct children are
     * updated; children nested deeper are left as toViewModel built them.
     */
    fun mapWithPlayback(model: PackModel, playbackState: TrackPlaybackState?): PackViewItem {
        val mapped = toViewModel(model)
        val withPlayback = if (playbackState != null) {
            applyPlaybackState(mapped, playbackState)
        } else {
            mapped
        }

        val children = withPlayback.children.map { child ->
            val childWithPlayback = if (playbackState != null) {
                applyPlaybackState(child, playbackState)
            } else {
                child
            }
            childWithPlayback.copy(courses = childWithPlayback.courses.map { course -> course.withTypeLabel() })
        }

        return withPlayback.copy(
            courses = withPlayback.courses.map { course -> course.withTypeLabel() },
            children = children
        )
    }

    /**
     * Depends on the declaration order of the type enum: ordinal 0 gives the theory label, 1 the
     * practice label, and any other value an empty label, so reordering that enum changes the
     * labels.
     */
    fun CourseViewItem.withTypeLabel(): CourseViewItem {
        return copy(
            typeLabel = when (type.ordinal) {
                0 -> context.getString(R.string.theory)
                1 -> context.getString(R.string.practice)
                else -> null
            } ?: ""
        )
    }

    /**
     * Without sub packs, every own course must be downloaded, and an empty list counts as
     * downloaded. With sub packs, the own courses are ignored and each sub pack must have all of
     * its courses downloaded, with an empty sub pack counting as downloaded.
     */
    fun areAllEntriesDownloaded(
        rawCourses: ArrayList<CourseModel>,
        subPacks: List<PackModel>
    ): Boolean {
        if (subPacks.isEmpty())
            return rawCourses.isEmpty() || rawCourses.all { it.isDownloaded }
        if (subPacks.isEmpty())
            return true
        return subPacks.all {
            it.courses.isEmpty() || it.courses.all { e -> e.isDownloaded }
        }
    }

    // Own courses are checked for running downloads, sub packs for any downloaded course
    private fun hasPendingItems(
        courses: ArrayList<CourseModel>,
        subPacks: List<PackModel>
    ): Boolean {
        // Always false when areAllEntriesDownloaded is true. For example, a pack with two sub
        // packs where one is fully downloaded and the other is not counts as pending.
        return !areAllEntriesDownloaded(courses, subPacks) && (
                if (subPacks.isEmpty()) courses.any { it.isDownloading }
                else subPacks.any { pack -> pack.courses.any { it.isDownloaded } }
                )
    }
}
