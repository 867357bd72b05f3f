/*
 * Builds the reflection card from the playlist data, the player state and today's progress. It
 * maps the playlist contents and finds the playing or paused track, inserting that track when it
 * is absent. For intro states it puts an intro entry first. It then turns every entry into session
 * rows, picks the selected row and works out its status and label. reverseMap always throws.
 */
package app.reflection

import app.course4.PlayStatus
import app.reflection.playlist.DefaultReflectionState
import app.reflection.playlist.IntroReflectionState
import content.ContentRequest
import dates.ParcelWriter
import entries.TrackEntry
import home.cards.ReflectionItem
import intro.IntroContent
import app.mapper.Mapper
import org.quasania.presentation.analytics.DefaultNavigationSource
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.UnknownNavigationSource
import app.mapping6.ContentParams
import app.mapping6.PlayableViewItemMapper
import playback.mapper2.PlaybackParams
import playback.mapper2.PlaylistMapper
import resolve.ResolveHelper

class ReflectionDataMapper(
    val reflectionDomainMapper: PlaylistMapper,
    val sessionRowDomainMapper: PlayableViewItemMapper,
) : Mapper<ReflectionParams, ReflectionItem?> {
    override fun map(model: ReflectionParams): ReflectionItem? {
        val reflectionsData = model.reflectionsData
        val trackPlaybackState = model.trackPlaybackState
        val galleVan = model.galleVanProgress
        val params = PlaybackParams(reflectionsData, trackPlaybackState)

        val contentMapper = reflectionDomainMapper.playableContentDomainMapper
        val data = params.reflectionData
        val reflections = data.reflections()
        val state = params.trackPlaybackState
        // Only a playing state is handed to mapContents; a paused state is passed as null.
        val activeState = if (state?.playerMode?.isPlaying == true) state else null
        val navigationSource = DefaultNavigationSource
        val navigationSources = listOf<NavigationSource>(navigationSource, UnknownNavigationSource)
        val items = contentMapper
            .mapContents(ContentRequest(reflections, activeState, navigationSource, navigationSources))
            .toMutableList()

        val mode = state?.playerMode
        // A track is searched for only when playing or paused; otherwise index stays null and the
        // selection falls back to the data's current index.
        val locatesTrack = mode != null && (mode.isPlaying || mode.isPaused)
        var index: Int? = if (state != null && locatesTrack) {
            // Matches on the track id or on its parent track id, so a row for the parent also
            // counts as the playing track.
            items.indexOfFirst { it.contentId() == state.track.id || it.contentId() == state.parentTrack?.id }
        } else {
            null
        }
        // The playing track is missing from the playlist, so it is inserted at the current position
        if (index != null && index == -1 && state != null) {
            val trackEntry = TrackEntry(reflectionDomainMapper.trackContentMapper.fromPlaybackState(state))
            val insertAt = data.currentIndex()
            index = insertAt
            items.add(insertAt, trackEntry)
        }
        val selected = index ?: data.currentIndex()

        val (playlist, selectedIndex) = when (data) {
            is IntroReflectionState -> {
                val introContent = IntroContent(data.intro)
                val introState = if (locatesTrack) state else null
                val introSource = DefaultNavigationSource
                val introSources = listOf<NavigationSource>(introSource, UnknownNavigationSource)
                val introEntry = contentMapper.mapContent(ContentParams(introContent, introState, introSource, introSources))
                // Prepending the intro moves the located track, found or inserted, one place down.
                val shifted = if (index != null) selected + 1 else selected
                Pair(listOf(introEntry) + items, shifted)
            }
            is DefaultReflectionState -> Pair(items, selected)
        }

        val rows = sessionRowDomainMapper.mapItems(playlist)
        // An out-of-range index falls back to the first row; null is returned only when there are
        // no rows at all.
        val current = rows.getOrNull(selectedIndex) ?: rows.firstOrNull() ?: return null
        val details = current.details
        val today = ParcelWriter.toDate(ResolveHelper.now())
        // Played dates are compared by equality with today's date, so a date from any other day
        // counts as not played today.
        val reflectionPlayedToday = galleVan.reflectionPlayedOn == today
        val hasUnfinished = rows.any { !it.details.isCompleted }
        val isIntro = reflectionsData is IntroReflectionState
        val introPlayedToday = galleVan.introPlayedOn == today
        val currentStatus = details.status
        // Checked in order: Playing and Locked are kept, then a reflection played today shows
        // Played. An intro with unfinished rows and no intro play today shows Title at zero
        // progress, otherwise InProgress. In every remaining case Played becomes Title and other
        // statuses are kept.
        val status = when {
            currentStatus == PlayStatus.Playing -> PlayStatus.Playing
            currentStatus == PlayStatus.Locked -> PlayStatus.Locked
            reflectionPlayedToday -> PlayStatus.Played
            hasUnfinished && isIntro && !introPlayedToday ->
                if (current.progress == 0L) PlayStatus.Title else PlayStatus.InProgress
            else -> when (currentStatus) {
                PlayStatus.Played -> PlayStatus.Title
                else -> details.status
            }
        }

        val updatedDetails = current.details.copy(status = status)
        // Statuses at ordinals 2 and 8 label the card with the row title
        val label = if (status.ordinal != 2 && status.ordinal != 8) {
            // The subtitle is used, or the description when the subtitle is blank.
            updatedDetails.subtitle.ifBlank { updatedDetails.description }
        } else {
            current.title
        }
        val updated = current.copy(details = updatedDetails)
        // Only the selected row gets the new status; rows still holds the row unchanged.
        return ReflectionItem(updated, label, rows, introPlayedToday, isIntro)
    }

    override fun reverseMap(viewModel: ReflectionItem?): ReflectionParams =
        throw UnsupportedOperationException("This operation is not supported")
}
