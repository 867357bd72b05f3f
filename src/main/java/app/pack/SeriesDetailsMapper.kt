/*
 * Turns PackDetailParams into a PackItem screen model, choosing between two shapes. When the pack
 * has child packs, it builds a MasterPack with summary info, session rows and child pack items.
 * Otherwise it builds a SinglePack, which also works out row playing flags, an action bar,
 * download status and a scroll target. Both shapes read the current TrackPlaybackState to decide
 * what shows as playing or minimized. Session counts and total duration come from the pack's own
 * course list, while the rows prefer fetched pack details when those are present. The reverse
 * mapping throws.
 */
package app.pack

import app.author2.ParticipantRoleType
import app.checkout.ContentType
import app.contentdetails.ContentDetailsType
import app.course4.CourseViewItem
import app.download.DownloadState
import app.lander.viewitem.ActionBarViewItem
import app.lander.viewitem.InformationViewItem
import app.lander.viewitem.TextViewItem
import app.mapping6.DurationFormatter
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackParams
import app.mapping6.ResumeLabelMapper
import app.notification.internal.AppHelpers
import app.resources2.ResourceReader
import fenvevia.FenveViaMapper
import org.quasania.android.R
import org.quasania.presentation.analytics.Home
import org.quasania.presentation.analytics.Library
import org.quasania.presentation.analytics.Explore
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.analytics.Playlist
import org.quasania.presentation.analytics.SearchResult
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.analytics.WidgetCarousel
import org.quasania.presentation.analytics.FeaturedContent
import org.quasania.presentation.analytics.OtherNavigationSource
import org.quasania.presentation.analytics.UnknownNavigationSource
import org.quasania.presentation.analytics.DefaultNavigationSource
import ui.controls2.ListControl
import ui.wrappers2.ImageTypeSpec

/**
 * Stateless apart from its injected mappers and formatters, so each call to map depends only on
 * its PackDetailParams argument.
 */
class SeriesDetailsMapper(
    private val sessionRowMapper: PlayableViewItemMapper,
    private val fenveViaMapper: FenveViaMapper,
    private val stringProvider: ResourceReader,
    private val durationFormatter: DurationFormatter,
    private val actionBarDomainMapper: ResumeLabelMapper,
) :
    Mapper<PackDetailParams, PackItem>() {
    /**
     * Delegates to the toViewModel extension below, which holds all the mapping logic.
     */
    override fun map(model: PackDetailParams): PackItem {
        return model.toViewModel()
    }

    /**
     * Mapping is one-way: any call throws, so callers must never rely on getting PackDetailParams
     * back from a PackItem.
     */
    override fun unmap(viewModel: PackItem): PackDetailParams {
        throw UnsupportedOperationException("This operation is not supported")
    }

    /**
     * Sums the duration of every course and passes the total to the injected formatter.
     */
    private fun List<CourseViewItem>.formatTotalDuration(): String {
        val totalDuration = this.sumOf { it.duration }
        val totalDurationString =
            durationFormatter.formatDurationFrom(totalDuration)

        // An empty list bypasses the formatter's output and yields the fixed text "0h 0m"; the
        // formatter is still called first with a total of 0.
        return if (isEmpty()) "0h 0m" else totalDurationString
    }

    /**
     * Returns a MasterPack when the pack has children, throws when a childless pack is still
     * flagged as a master pack, and otherwise returns a SinglePack.
     */
    fun PackDetailParams.toViewModel(): PackItem {
        val masterPack = packViewItem
        val navigationSource = navigationSource
        val trackPlaybackState = trackPlaybackState
        val packDetails = packDetailsViewItem
        val packDetailSource = masterPack.courses
        val seriesInfo = masterPack.details

        // Any non-empty children list selects the master pack layout, whatever the value of the
        // isMasterPack flag.
        if (masterPack.children.isNotEmpty()) {
            val durationString = packDetailSource.formatTotalDuration()

            val infoViewItem = InformationViewItem(
                title = seriesInfo.title.orEmpty(),
                imageUrl = "",
                speakers = seriesInfo.authors.filter { it.authorType == ParticipantRoleType.Speaker }
                    .map { it.authorName },
                textViewItem = TextViewItem(seriesInfo.description),
                subtitleOne = stringProvider.getPluralString(
                    R.plurals.my_library_v3_total_sessions,
                    packDetailSource.size,
                    packDetailSource.size
                ),
                subtitleTwo = durationString,
                isUserSubscribed = isUserSubscribed,
            )
            // Rows come from the fetched details' courses when getOrNull yields a value, and fall
            // back to masterPack.courses otherwise. The session count and duration above always
            // use masterPack.courses.
            val courseItems =
                sessionRowMapper.mapPlayableItems(packDetails.getOrNull()?.courses ?: packDetailSource)

            // True only when a playback state exists and reports minimized; a null state counts as
            // not minimized.
            val isMasterPackMinimized = trackPlaybackState?.isMinimized == true

            return MasterPack(
                id = seriesInfo.id,
                image = seriesInfo.imagePath?.toString()?.let { ImageTypeSpec(it) },
                information = infoViewItem,
                courseItems = courseItems,
                packItems = fenveViaMapper.toViewItems(masterPack.children),
                navigationSource = navigationSource,
                isMinimized = isMasterPackMinimized,
                masterPack = masterPack
            )
        }

        // A pack flagged as master but with no children has no valid layout here, so mapping fails
        // with an exception instead of building a SinglePack.
        if (seriesInfo.isMasterPack) throw UnsupportedOperationException("This operation is not supported")

        // A non-null upcoming session marks the first session as missing in the playback label and
        // picks the row exposed as sessionRowViewItem.
        val potentialNextSession = upcomingSession
        val packStartSource = Pack(seriesInfo.id, startedFromBeginning = false)
        val packStartFromBeginningSource = Pack(seriesInfo.id, startedFromBeginning = true)
        val widgetCarouselSource = WidgetCarousel(seriesInfo.id)
        val upNextSource = UpNext(seriesInfo.id, ContentType.Series)
        // These are the four sources from which playback counts as starting this series itself;
        // membership is tested by equality.
        val packFirstSessionSources = listOf(
            packStartSource,
            packStartFromBeginningSource,
            widgetCarouselSource,
            upNextSource
        )

        // Both checks must hold: the player was started from one of the series sources, and the
        // playing pack id equals this series id. For example, WidgetCarousel("s1") with pack id
        // "s2" gives false.
        val isIdentifiedPackId =
            trackPlaybackState?.source?.playbackScreenSource in packFirstSessionSources && trackPlaybackState?.packDetails?.packId == seriesInfo.id

        // A non-null partial course detail means only part of the series is playing, which stops
        // the pack from counting as fully playing.
        val partialSeriesIsPlaying = isIdentifiedPackId && trackPlaybackState?.partialCourseDetail != null

        // Equivalent to isIdentifiedPackId && !partialSeriesIsPlaying.
        val isCurrentlyPlayingSession = when {
            isIdentifiedPackId && !partialSeriesIsPlaying -> true
            else -> false
        }

        val isMasterPackMinimized = trackPlaybackState?.isMinimized == true

        // This list is also the one searched for scrollToIndex, so that index refers to positions
        // within sessions.
        val sessions = packDetails.getOrNull()?.courses
            ?: packDetailSource


        val courses =
            sessionRowMapper.mapPlayableItems(
                sessions
            )

        // Each mapped row is copied with its isPlaying flag recomputed against the current
        // playback state.
        val courseItems = courses.map {
            // Sources for which a highlighted row keeps showing as playing. The pack-specific
            // entries are null when the playback state has no pack id.
            val nOfContinuePlayingOnPauseTapSources =
                listOf(
                    Home(null).source,
                    Library.source,
                    Explore.source,
                    UnknownNavigationSource.source,
                    DefaultNavigationSource.source,
                    trackPlaybackState?.packDetails?.packId?.let { SearchResult(it).source },
                    trackPlaybackState?.packDetails?.packId?.let { FeaturedContent(it).source },
                    trackPlaybackState?.packDetails?.packId?.let { WidgetCarousel(it).source },
                    trackPlaybackState?.packDetails?.packId?.let {
                        UpNext(
                            it,
                            ContentType.Series
                        ).source
                    },
                )
            // A row is playing in one of two cases. In the first, it is highlighted and playback
            // came from a listed source or from Pack(id, startedFromBeginning = false). In the
            // second, its id matches the playing course, a partial course is present, and the
            // source is among the second list.
            val isStopPlayingLesson =
                (it.isRowHighlighted && trackPlaybackState != null &&
                        (trackPlaybackState.source.playbackScreenSource.source in nOfContinuePlayingOnPauseTapSources
                                || trackPlaybackState.source?.playbackScreenSource == Pack(
                            seriesInfo.id,
                            startedFromBeginning = false
                        )
                                )) ||
                        (trackPlaybackState != null && it.id == trackPlaybackState.courseDetails?.id && trackPlaybackState.hasPartialCourse() && trackPlaybackState.source?.playbackScreenSource?.source in listOf(
                            OtherNavigationSource.source,
                            Playlist(
                                playlistId = trackPlaybackState.playlistDetails?.id,
                                startedFromBeginning = false
                            ).source,
                            Explore.source,
                            UnknownNavigationSource.source,
                            DefaultNavigationSource.source,
                            trackPlaybackState.packDetails?.packId?.let { WidgetCarousel(it).source },
                        ))
            // Only isPlaying changes; every other row field keeps its mapped value.
            it.copy(
                isPlaying = isStopPlayingLesson
            )
        }

        // The action bar only shows the pack as playing while the player is actively playing it
        val isPlayingFromFirst = isCurrentlyPlayingSession && trackPlaybackState?.isPlaying == true

        // The progress bar value is progressPercent / 100, so 45 gives 0.45. It is null when the
        // series is finished or not started. The exposed session row is the course item whose id
        // matches the upcoming session's course id, or null.
        return SinglePack(
            id = seriesInfo.id,
            image = seriesInfo.imagePath?.toString()?.let { ImageTypeSpec(it) },
            information = InformationViewItem(
                title = seriesInfo.title.orEmpty(),
                imageUrl = "",
                speakers = seriesInfo.authors.filter { it.authorType == ParticipantRoleType.Speaker }
                    .map { it.authorName },
                showSpeakers = true,
                textViewItem = TextViewItem(seriesInfo.description),
                subtitleOne = when {
                    // A finished series and a series with no progress both show the plain total
                    // count, for example "10 sessions". Only partial progress shows the
                    // completed-of-total form.
                    seriesInfo.isFinished || seriesInfo.progressPercent <= 0 -> stringProvider.getPluralString(
                        R.plurals.my_library_v3_total_sessions,
                        packDetailSource.size,
                        packDetailSource.size
                    )

                    else -> {
                        // The first format argument is the number of finished sessions.
                        // For example, 10 sessions with 3 finished give 3 and 10.
                        val completedSessions = packDetailSource.count { it.isFinished }
                        stringProvider.getFormattedString(
                            R.string.sessions_completed_of_total,
                            completedSessions,
                            packDetailSource.size
                        )
                    }
                },
                subtitleTwo = packDetailSource.formatTotalDuration(),
                showSubtitleTwo = true,
                isUserSubscribed = isUserSubscribed,
                backgroundColor = seriesInfo.backgroundColor,
                subtitleOneDetails = seriesInfo.isFinished,
                progress = if (seriesInfo.isFinished || seriesInfo.progressPercent <= 0) null else seriesInfo.progressPercent / 100f,
            ),
            actionBar = ActionBarViewItem(
                startStopLabel = actionBarDomainMapper.formatPlaybackLabel(
                    PlaybackParams(
                        playbackState = trackPlaybackState,
                        isPlayingFromFirst = isPlayingFromFirst,
                        isMissingFirstSession = potentialNextSession != null
                    )
                ),
                isPlaying = isPlayingFromFirst,
                isPinned = seriesInfo.isPinned,
                isLiked = seriesInfo.isBookmarked,
                startStopDownloadStatus = when {
                    // Checked first because all() is true on an empty list, which would otherwise
                    // report an empty pack as downloaded.
                    packDetailSource.isEmpty() -> DownloadState.NotDownloaded
                    // Any course still updating wins over the downloaded check, so 9 downloaded
                    // plus 1 updating shows Downloading.
                    packDetailSource.any { it.isDownloadUpdating } -> DownloadState.Downloading
                    // Every course must be downloaded. One course that is neither downloaded nor
                    // updating falls through to NotDownloaded.
                    packDetailSource.all { it.isDownloaded } -> DownloadState.Downloaded
                    else -> DownloadState.NotDownloaded
                },
                isLikeEnabled = true,
                isPinEnabled = true
            ),
            courseItems = courseItems,
            packInfo = packDetails.getOrNull()?.subtitle,
            content = packDetails.getOrNull()?.tabs ?: emptyList(),
            news = packDetails.getOrNull()?.artists ?: emptyList(),
            navigationSource = navigationSource,
            isPlaying = isCurrentlyPlayingSession,
            isMinimized = isMasterPackMinimized,
            masterPack = packViewItem,
            packDetails = packDetails.getOrNull(),
            tagsTypeSelections = packDetails.getOrNull()?.categories?.map { type ->
                ListControl(
                    id = AppHelpers.parseSourceByName(type.name),
                    title = if (ContentDetailsType.Teachers == type) stringProvider.getPluralString(
                        R.plurals.teachers, packDetails.getOrNull()?.tabs?.size ?: 0
                    ) else type.name,
                    action = null
                )
            }.orEmpty(),
            scrollToIndex = courseId?.let {
                // Finds the first session with the requested course id. A miss gives -1, which
                // takeIf turns into null, and a null courseId also gives null.
                sessions.indexOfFirst { session -> session.courseId == it }.takeIf { it >= 0 }
            },
            sessionRowViewItem = potentialNextSession?.courseId?.let { nextCourseId ->
                courseItems.find { session -> session.id == nextCourseId }
            }
        )
    }
}
