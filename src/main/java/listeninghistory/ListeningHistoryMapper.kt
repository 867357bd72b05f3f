/*
 * Turns a Params into a ListeningHistoryViewItem. The new sessions pass through the content mapper
 * and then the row mapper, and are added after the previous rows unless the load is a reload.
 * Mapping in the other direction is not supported.
 */
package listeninghistory

import app.mapping6.ContentViewMapper
import app.mapping6.PlayableViewItemMapper
import app.mapper.Mapper
import org.quasania.presentation.analytics.Playlist
import playable.PlayableListResponse

class ListeningHistoryMapper(
    private val sessionRowDomainMapper: PlayableViewItemMapper,
    private val playableContentDomainMapper: ContentViewMapper
) : Mapper<Params, ListeningHistoryViewItem>() {
    override fun mapToViewItem(model: Params): ListeningHistoryViewItem {
        val playableContent = playableContentDomainMapper.toViewModels(
            PlayableListResponse(
                contents = model.recentlyPlayedSessions,
                needsSubscription = null,
                playlist = Playlist("recently_played", false),
                tags = emptyList(),
                isIc3Experiment = model.isIc3Experiment,
            )
        )
        // Moments and rows with daily details enabled show their subtitle as the description, or
        // an empty string when the subtitle is null.
        val sessionRows = sessionRowDomainMapper.mapPlayableItems(playableContent).map {
            if (it.isMoment || it.dailyDetails.enabled) {
                it.copy(description = it.subtitle ?: "")
            } else {
                it
            }
        }

        // A reload replaces everything: with 20 rows shown and 10 new ones, a normal load yields
        // 30 rows and a reload only the 10.
        val oldSessionRows = if (model.isReloading) {
            // for reload, just load the new data
            mutableListOf()

        } else {
            // otherwise, keep the previous data
            model.previousRecentlyPlayedSessions.toMutableList()
        }

        return ListeningHistoryViewItem(
            sessions = oldSessionRows.apply {
                addAll(sessionRows)
            },
            excludeSessionIds = model.excludeSessionIds,
            isLoadMoreVisible = model.isLoadMoreVisible,
            isLineDividerVisible = model.isLineDividerVisible,
            isReloading = model.isReloading,
        )
    }

    /**
     * Always throws, so this mapper works in one direction only.
     */
    override fun mapFromViewItem(viewModel: ListeningHistoryViewItem): Params {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
