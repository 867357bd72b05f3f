/*
 * Builds the library's saved-sessions screen from bookmarked items. Both playableContent and
 * originalContent are first turned into ContentViewModels. playableContent feeds the filter pill
 * bar and the session rows. originalContent drives the header's download state, count and total
 * duration, and the total-session label. The current TrackPlaybackState sets the action bar label
 * and whether content shows as playing, which counts only when its source is
 * OtherNavigationSource. reverseMap always throws.
 */
package app.mapping6

import app.banner2.PackMetadataState
import download.DownloadState
import app.mapper.Mapper
import app.mylibrary.MyLibrarySavedSessionViewItem
import mylibrary.MyLibrarySeriesType
import app.mylibrary.MyLibrarySeriesViewItem
import org.quasania.android.R
import org.quasania.presentation.analytics.OtherNavigationSource
import ui.pillbar.PillBarViewItem
import app.resources2.ResourceReader
import app.timeline.ContentViewModel
import ui.wrappers2.ValueResult

class SavedSessionsMapper(
    private val stringProvider: ResourceReader,
    private val playableContentModelDomainMapper: ContentViewMapper,
    private val sessionRowMapper: PlayableViewItemMapper,
    private val filteringSessionsMapper: Mapper<FilterParams, PillBarViewItem>,
    private val durationFormatter: DurationFormatter,
    private val actionBarDomainMapper: ResumeLabelMapper,
) : Mapper<SavedSessionsParams, MyLibrarySavedSessionViewItem> {

    override fun map(model: SavedSessionsParams): MyLibrarySavedSessionViewItem {
        // Each item is mapped with OtherNavigationSource, the same source tested below to decide
        // whether this screen's content is the one playing.
        val playableContent = model.playableContent.map {
            playableContentModelDomainMapper.toViewModel(
                ContentParams(
                    content = it,
                    trackPlaybackState = model.trackPlaybackState,
                    playbackScreenSource = OtherNavigationSource,
                    isIc3Experiment = model.isIc3Experiment,
                ),
            )
        }

        val originalContent = model.originalContent.map {
            playableContentModelDomainMapper.toViewModel(
                ContentParams(
                    content = it,
                    trackPlaybackState = model.trackPlaybackState,
                    playbackScreenSource = OtherNavigationSource,
                    isIc3Experiment = model.isIc3Experiment,
                ),
            )
        }

        val params = FilterParams(
            sessions = playableContent,
            selectedFilters = model.selectedFilters,
        )

        // Filter pills are derived from playableContent, not from originalContent.
        val sessionFilterItems =
            filteringSessionsMapper.map(model = params)!!

        val title = stringProvider.getString2(
            resId = R.string.my_library_saved_sessions_title,
        )
        val header = MyLibrarySeriesViewItem(
            id = "SavedSeries",
            packServerId = null,
            title = title,
            imageResource = ValueResult(R.drawable.ic_my_saved_sessions),
            seriesType = MyLibrarySeriesType.MySavedSessions,
            label = stringProvider.getString2(
                R.string.my_library_v3_playlist,
            ),
            hasDivider = true,
            isDownloaded = originalContent.isNotEmpty() && originalContent.all { it.isDownloaded() },
            isIntroSeries = true,
            downloadState = when {
                // Checks run in order: any item downloading wins, then all items downloaded in a
                // non-empty list, then at least one downloaded. An empty list ends as
                // NotDownloaded, and three items with two downloaded and none downloading give
                // PartiallyDownloaded.
                originalContent.any { it.isDownloading } -> DownloadState.Downloading
                originalContent.isNotEmpty() && originalContent.count(ContentViewModel::isDownloaded) == originalContent.size -> DownloadState.Downloaded
                originalContent.count(ContentViewModel::isDownloaded) > 0 -> DownloadState.PartiallyDownloaded
                else -> DownloadState.NotDownloaded
            },
            courseCount = originalContent.size,
            duration = originalContent.sumOf {
                it.duration
            }.let {
                // A total of zero, including an empty list, shows the empty-container text instead
                // of a formatted duration.
                if (it != 0L) {
                    durationFormatter.formatDurationFrom(duration = it)
                } else {
                    stringProvider.getString2(
                        resId = R.string.empty_container_duration,
                    )
                }
            },
            packMetadataState = PackMetadataState.Default,
            description = "",
            privateJourneyImageBrightness = 0f,
            isPremium = false,
        )

        // Rows are built from playableContent, the same list the pills come from.
        val sessionsRow = sessionRowMapper.mapPlayableItems(
            playableItems = playableContent,
        )

        // Playing state needs a non-null TrackPlaybackState whose source is OtherNavigationSource;
        // a null state makes both the hero flag and isContentPlaying false. The plural call passes
        // originalContent.size twice, once to choose the plural form and once as the format
        // argument.
        return MyLibrarySavedSessionViewItem(
            header = header,
            sessionRowItem = sessionsRow,
            sessionFilterItem = sessionFilterItems,
            sortingViewItem = model.sortingViewItem,
            totalSessionCount = stringProvider.getPluralString(
                R.plurals.my_library_v3_total_sessions,
                originalContent.size,
                originalContent.size,
            ),
            actionBarState = actionBarDomainMapper.resolveLabel(
                input = PlaybackParams(
                    trackPlaybackState = model.trackPlaybackState,
                    heroIsActive = model.trackPlaybackState?.source?.playbackScreenSource == OtherNavigationSource,
                    heroIsPremium = false,
                ),
            ),
            isContentPlaying = model.trackPlaybackState?.source?.playbackScreenSource == OtherNavigationSource &&
                model.trackPlaybackState.isPlaying,
        )
    }

    override fun reverseMap(viewModel: MyLibrarySavedSessionViewItem): SavedSessionsParams {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
