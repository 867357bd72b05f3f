/*
 * Turns a LanderInput into the view item for one part's lander screen. The part's pack is mapped
 * once with the current playback state, and its courses drive everything else. The courses are
 * paired into days, and the part's position in the parent pack shifts the server's day index into
 * this part. Day rows, the header, the action bar, tabs, related series and the parts that follow
 * are then assembled into one CaldeLixLanderDetailsViewItem. Only the forward direction is
 * supported.
 */
package app.renvato

import app.course4.ContentCategory
import app.course4.CourseViewItem
import app.lander.viewitem.ActionBarViewItem
import app.lander.viewitem.InformationViewItem
import app.lander.viewitem.TextViewItem
import app.mapping6.ContentViewModelMapper
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackParams
import app.mapping6.ResumeLabelMapper
import app.resources2.ResourceReader
import app.ui.card.ImageSize
import app.tortafen.TortaFenViewItem
import app.tortafen.TortaFenViewItemMapper
import course.player.CourseAccordianTrackItem
import course.player.CurrentDayState
import course.player.NoPlayingState
import course.player.OtherDayState
import course.player.PlayingState
import fenvevia.FenveViaMapper
import fenvevia.FenveViaViewItem
import ui.controls2.TabItem
import ui.wrappers2.ImageTypeSpec
import app.banner2.CardShape
import download.DownloadState
import app.mapper.Mapper
import org.quasania.android.R
import org.quasania.presentation.analytics.NoAutoExpandSource

class LanderViewModelMapper(
    private val packDomainMapper: ContentViewModelMapper,
    private val sessionRowDomainMapper: PlayableViewItemMapper,
    private val fenveViaDomainMapper: FenveViaMapper,
    private val actionBarDomainMapper: ResumeLabelMapper,
    private val tortaFenViewItemDomainMapper: TortaFenViewItemMapper,
    private val stringProvider: ResourceReader,
) : Mapper<LanderInput, CaldeLixLanderDetailsViewItem> {
    override fun map(input: LanderInput): CaldeLixLanderDetailsViewItem {
        val pack = input.pack
        val currentPartId = pack.id
        val source = input.source
        val summary = input.summary
        val isCurrentDay = input.isCurrentDay
        val dayId = input.courseId
        val playbackState = input.playbackState
        val isMeditationEnabled = input.isMeditation
        val expandAll = input.isAllExpanded
        val trackProgress = input.days
        val introPack = input.parentPack
        // The courses of this mapped pack feed the day rows, header progress, download state and
        // background image below.
        val packViewItem = packDomainMapper.mapWithPlayback(pack, playbackState)
        val currentPart = packViewItem.details
        val courseViewItems = packViewItem.courses

        // Derive part index from parentPack
        val partIndex = introPack?.children?.indexOfFirst { it.id == currentPartId }
            ?.let { if (it >= 0) it else 0 } ?: 0

        // Offset the current day index into this part by subtracting the days
        // that belong to earlier parts.
        val currentDayIndexFromServer = input.introDay?.dayIndex ?: 0
        // Each earlier part adds ceil(courses / 2) days, the same count chunked(2) gives. For
        // example, at partIndex 2 with earlier parts of 5 and 4 courses, this is 3 + 2 = 5.
        val daysBeforeCurrentPart = introPack?.children?.take(partIndex)
            ?.sumOf { child -> (child.courses.size + 1) / 2 } ?: 0
        // The index is rebased into this part, then rejected if it falls outside. Example: a
        // server index of 7 with 5 earlier days gives 2. With 6 courses (3 days), an index of 4 or
        // -1 falls back to 0.
        val currentDayIndex = (currentDayIndexFromServer - daysBeforeCurrentPart).let { index ->
            val dayCount = (courseViewItems.size + 1) / 2
            if (index in 0..<dayCount) index else 0
        }

        // Day titles come from one string array per part; an index outside the
        // list falls back to the last part's array.
        val dayTitleArrayIds = intArrayOf(
            R.array.ic3_part_1_day_titles,
            R.array.ic3_part_2_day_titles,
            R.array.ic3_part_3_day_titles,
        )
        val titlesArrayId =
            if (partIndex in dayTitleArrayIds.indices) dayTitleArrayIds[partIndex]
            else dayTitleArrayIds.last()
        // This list may hold fewer titles than there are days; missing titles become an empty
        // string further down.
        val dayNumberTitles = stringProvider.getStringList(titlesArrayId)

        // Courses are paired in order, so a part with an odd count ends with a one-course day;
        // dayIndex is zero-based within this part.
        val days = courseViewItems.chunked(2).mapIndexed { dayIndex, dayCourses ->
            val isDayInToday = dayCourses.any { it.courseId == dayId }
            val isDayExpanded = trackProgress.any { it.index == dayIndex }
            // A day is open if the progress list holds its index. On the current-day view it also
            // opens in two cases: when it contains the course id and the source is not
            // NoAutoExpandSource, or when no course id is given and it is the computed current
            // day.
            val dayExpandedState = isDayExpanded ||
                        (isCurrentDay && (
                            (isDayInToday && source != NoAutoExpandSource) ||
                                (dayId == null && dayIndex == currentDayIndex)
                            ))
            // Cases are checked in order. Any playing track wins and carries whether one is
            // currently playing. Next, a fully finished day is NoPlayingState. Only then does the
            // current day get CurrentDayState.
            val dayState = when {
                dayCourses.any { it.isTrackPlaying } -> PlayingState(dayCourses.any { it.isCurrentlyPlaying })
                dayCourses.all { it.isFinished }
                        || dayCourses.isEmpty() -> NoPlayingState
                dayIndex == currentDayIndex -> CurrentDayState
                else -> OtherDayState
            }
            val dayNumberTitle = dayNumberTitles.getOrElse(dayIndex) { "" }
            // Each course is mapped through the session mapper with the meditation flag applied,
            // and becomes an accordion track item built from the mapped card's status.
            val courses = dayCourses.map { courseViewItem ->
                val card = sessionRowDomainMapper.mapCourseItem(
                    courseViewItem.withMeditationFlag(isMeditationEnabled)
                )
                val overline = when (courseViewItem.category) {
                    ContentCategory.Theory -> stringProvider.getString2(R.string.theory)
                    ContentCategory.Practice -> stringProvider.getString2(R.string.practice)
                    else -> null
                }
                // Resolve card shape from the status. Playing state wins over
                // time-left, played and default.
                val trackMetadataState = when {
                    card.sessionDetailsStatus.isCurrentlyPlaying ||
                        card.sessionDetailsStatus.isTrackPlaying -> CardShape.Playing
                    card.sessionDetailsStatus.isProgressBarVisible -> CardShape.TimeLeft
                    card.isFinished -> CardShape.Played
                    else -> CardShape.Default
                }
                CourseAccordianTrackItem(
                    imageSize = ImageSize.sm,
                    label = null,
                    overline = overline,
                    title = courseViewItem.title,
                    subtitle = null,
                    description = courseViewItem.description,
                    isHighlighted = card.sessionDetailsStatus.isHighlighted,
                    trackMetadataState = trackMetadataState,
                    isCurrentlyPlaying = card.sessionDetailsStatus.isCurrentlyPlaying,
                    isDotIconTrackMetadataVisible = card.sessionDetailsStatus.isDotIconVisible,
                    isBookmarkedIconVisible = card.sessionDetailsStatus.isBookmarked,
                    isDownloadIconVisible = card.isDownloaded,
                    progressBarPercent = card.sessionDetailsStatus.progressBarPercent,
                    progressText = card.sessionDetailsStatus.progressBarText,
                    isShowingPlayButton = card.sessionDetailsStatus.isPlayIconVisible,
                    isPlayed = card.isFinished,
                )
            }
            // The same per-course mapping is done a second time here. This list keeps the mapped
            // card itself rather than an accordion item.
            val coursesList = dayCourses.map { courseViewItem ->
                val card = sessionRowDomainMapper.mapCourseItem(
                    courseViewItem.withMeditationFlag(isMeditationEnabled)
                )
                val overline = when (courseViewItem.category) {
                    ContentCategory.Theory -> stringProvider.getString2(R.string.theory)
                    ContentCategory.Practice -> stringProvider.getString2(R.string.practice)
                    else -> null
                }
                // Keeps the card's status and playback fields, adds the Theory/Practice overline,
                // blanks author, artwork, genre and metrics data, and turns off the non-subscriber
                // check.
                card.copy(
                    overline = overline,
                    label = null,
                    authorPrimary = null,
                    authorSecondary = null,
                    imageVisibility = null,
                    artworkOverlay = null,
                    genre = null,
                    sessionMetricsText = null,
                    sessionGoalViewState = null,
                    showCheckForNonSubscribers = false,
                )
            }
            // The label is one-based: dayIndex 0 is formatted as day 1.
            val dayLabel = stringProvider.getFormattedString(R.string.new_ic_day, dayIndex + 1)
            DayViewItem(
                index = dayIndex,
                label = dayLabel,
                title = dayNumberTitle,
                playingState = dayState,
                expanded = dayExpandedState,
                courses = courses,
                coursesList = coursesList,
            )
        }
        // The part number is one-based too; an unknown part has partIndex 0, so it reads as part
        // 1.
        val subtitle = stringProvider.getFormattedString(R.string.ic3_part_lander_subtitle, partIndex + 1)
        val title = currentPart.title ?: ""
        val description = TextViewItem(currentPart.description)
        // The days count is the number of built days, and the minutes-a-day figure is always 15.
        // isPlayed uses all(), so an empty course list counts as played.
        val landerInfoViewItem = InformationViewItem(
            title = title,
            subtitle = subtitle,
            authors = emptyList(),
            description = description,
            primaryText = stringProvider.getFormattedString(R.string.ic3_part_lander_days_count, days.size),
            secondaryText = stringProvider.getFormattedString(R.string.ic3_part_lander_minutes_a_day, 15),
            isUserSubscribed = true,
            backgroundColor = null,
            isPlayed = courseViewItems.all { it.isFinished },
            progress = null,
        )

        // Feeds the label resolver: true once any course is finished or has a start position.
        val isResumed = courseViewItems.any { it.isFinished || it.hasStartPlaybackPosition() }
        // The playback must belong to this part's id and be playing; a null playback state makes
        // this false.
        val isCurrentPartPlaying =
            playbackState?.packDetails?.packId == currentPart.id && playbackState.isPlaying
        // Precedence: no courses means NotDownloaded; any update in progress means Downloading,
        // even if other courses are missing; any missing course means NotDownloaded; otherwise
        // Downloaded.
        val downloadState = when {
            courseViewItems.isEmpty() -> DownloadState.NotDownloaded
            courseViewItems.any { it.isDownloadUpdating } -> DownloadState.Downloading
            courseViewItems.any { !it.isDownloaded } -> DownloadState.NotDownloaded
            else -> DownloadState.Downloaded
        }
        // Pin and bookmark actions are hidden on this lander.
        val actionBarViewItem = ActionBarViewItem(
            action = actionBarDomainMapper.resolveLabel(
                PlaybackParams(
                    playbackState = playbackState,
                    isCurrentPartPlaying = isCurrentPartPlaying,
                    isResumed = isResumed,
                )
            ),
            isPlaying = isCurrentPartPlaying,
            isPinned = currentPart.isPinned,
            isBookmarked = currentPart.isBookmarked,
            downloadState = downloadState,
            isPinVisible = false,
            isBookmarkVisible = false,
        )
        // Sessions is always the first tab. Summary is added only for a non-blank summary,
        // matching the null summary passed below.
        val tabs = buildList {
            add(TabItem(LanderTab.Sessions, stringProvider.getString2(R.string.ic3_part_lander_sessions), null))
            if (summary.isNotBlank()) {
                add(TabItem(LanderTab.Summary, stringProvider.getString2(R.string.ic3_part_lander_summary), null))
            }
        }
        // seriesPacks is read as consecutive groups of three, one group per part. Part 0 takes
        // items 0–2 and part 1 takes 3–5, or fewer if the list is shorter. Each paragraph is
        // replaced by a plural session count.
        val relatedSeries = input.seriesPacks.drop(partIndex * 3).take(3).map { relatedPack ->
            val mappedPack = packDomainMapper.mapWithPlayback(relatedPack, null)
            val fenveViaViewItem = fenveViaDomainMapper.toViewItem(mappedPack)
            fenveViaViewItem.copy(
                paragraph = stringProvider.getPluralString(
                    R.plurals.sessions_count,
                    fenveViaViewItem.totalSessions,
                    fenveViaViewItem.totalSessions,
                )
            )
        }

        // Both lists stay empty when there is no parent pack or the current part is not found
        // among its mapped children.
        var nextUpParts = emptyList<FenveViaViewItem>()
        var tortaFenViewItems = emptyList<TortaFenViewItem>()
        introPack?.let {
            // master pack
            val mappedPack = packDomainMapper.mapWithPlayback(introPack, null)
            val parts = mappedPack.children


            // This shadows the outer partIndex. It matches on details.id of the mapped children
            // and stays -1 when the part is absent, whereas the outer index falls back to 0.
            val partIndex = parts.indexOfFirst { it.details.id == currentPartId }
            if (partIndex != -1) {
                val colorsLight = stringProvider.getColorArray(R.array.ic3_master_pack_part_text_colors_light)
                val colorsDark = stringProvider.getColorArray(R.array.ic3_master_pack_part_text_colors_dark)
                // Every part of the parent gets a one-based label, a day count, and light and dark
                // text colours by position. The last colour is reused when a position runs past
                // its array.
                val seriesParts = fenveViaDomainMapper.toViewItems(parts)
                    .mapIndexed { index, item ->
                        fun IntArray.getSafely(index: Int) =
                            if (index in indices) this[index] else last()

                        // Adding one before halving rounds up: 5 courses give 6 / 2 = 3 days, the
                        // same as chunked(2).
                        val sessions = (parts.getOrNull(index)?.courses?.size ?: 0) + 1
                        item.copy(
                            label = stringProvider.getFormattedString(R.string.new_ic3_part, index + 1),
                            paragraph = stringProvider.getPluralString(
                                R.plurals.new_ic3_days,
                                (sessions / 2),
                                (sessions / 2),
                            ),
                            textColorPrimaryRes = colorsLight.getSafely(index),
                            textColorSecondaryRes = colorsDark.getSafely(index),
                        )
                    }
                // Only parts after the current one are kept. The card mapper receives the full
                // list first, and its output is trimmed the same way.
                nextUpParts = seriesParts.drop(partIndex + 1)
                tortaFenViewItems = tortaFenViewItemDomainMapper.mapToViewItems(seriesParts)
                    .drop(partIndex + 1)
            }
        }

        // Label of the expand/collapse-all toggle.
        val expandAllCommand = stringProvider.getString2(if (expandAll) R.string.collapse_all else R.string.expand_all)

        val relatedSeriesTitle = stringProvider.getString2(R.string.ic3_part_lander_related_series)
        val relatedSeriesSubtitle = stringProvider.getString2(R.string.ic3_part_lander_related_series_subtitle)
        val nextUpTitle = stringProvider.getString2(R.string.ic3_part_lander_next_up)
        val nextUpDescription = stringProvider.getString2(R.string.ic3_part_lander_next_up_description)

        // A scroll target is set only on the current-day view and only past the second day;
        // indices 0 and 1 give null.
        val scrollToDayIndex = if (currentDayIndex > 1 && isCurrentDay) currentDayIndex
        else null

        // The first Meditation course supplies the background image; with none, or no image uri,
        // the image is null.
        val hero = courseViewItems.firstOrNull { it.category == ContentCategory.Meditation }
        val backgroundImage = hero?.imageUri?.toString()?.let { ImageTypeSpec(it) }
        // A blank summary is passed on as null. isCurrentPartFinished uses the same all() check as
        // the header.
        return CaldeLixLanderDetailsViewItem(
            id = currentPart.id,
            parentId = introPack?.id,
            image = backgroundImage,
            landerInfoViewItem = landerInfoViewItem,
            days = days,
            summary = summary.takeIf { it.isNotBlank() },
            relatedSeries = relatedSeries,
            nextUpParts = nextUpParts,
            tortaFenViewItems = tortaFenViewItems,
            isCurrentPartFinished = courseViewItems.all { it.isFinished },
            relatedSeriesTitle = relatedSeriesTitle,
            relatedSeriesSubtitle = relatedSeriesSubtitle,
            nextUpTitle = nextUpTitle,
            nextUpDescription = nextUpDescription,
            source = source,
            isAllExpanded = expandAll,
            expandAllText = expandAllCommand,
            scrollToDayIndex = scrollToDayIndex,
            packViewItem = packViewItem,
            tabs = tabs,
            actionBarViewItem = actionBarViewItem,
        )
    }

    /**
     * Mapping back from the view item is not supported; any call throws.
     */
    override fun reverseMap(viewModel: CaldeLixLanderDetailsViewItem): LanderInput =
        throw UnsupportedOperationException("This operation is not supported")

    private companion object {
        // Enables the meditation duration only when the flag is on and the course is a Meditation
        // that is neither currently playing nor track-playing. durationText is copied unchanged,
        // and any other course is returned as is.
        private fun CourseViewItem.withMeditationFlag(isMeditationEnabled: Boolean): CourseViewItem =
            if (isMeditationEnabled
                && category == ContentCategory.Meditation
                && !isCurrentlyPlaying
                && !isTrackPlaying
            ) copy(durationText = durationText, isMeditationDurationEnabled = true)
            else this
    }
}
