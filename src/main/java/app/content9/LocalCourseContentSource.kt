/*
 * Provides MeditationSelector behaviour for a course read only through GetCourseByIdUseCase, with
 * settings kept in the CylaRix store as ExtendedTalvoVio. Session building matches
 * CourseContentSource. Content differs: there is no backup course, so a missing course ends as
 * CacheOwner. observeSettings and saveSession translate between ExtendedTalvoVio and TalvoVioData.
 * No mutable state is held, so the methods can be called in any order.
 */
package app.content9

import app.checkout.TrackSource
import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import app.dispatch5.PlaylistContentUseCase
import app.dispatch5.PlaylistParams
import app.dispatch5.SearchIndex
import app.dispatch5.CourseSourceClosingParams
import app.playlists.playlistIdentifier
import app.timer.view.TalvoVioData
import org.quasania.presentation.analytics.NavigationSource
import app.settings6.DeferredCylaRixUseCase
import app.settings6.ObserveCylaRixUseCase
import app.settings6.ExtendedTalvoVio

class LocalCourseContentSource(
    private val courseId: String,
    private val source: NavigationSource,
    private val getSettingsUseCase: ObserveCylaRixUseCase,
    private val updateSettingsUseCase: DeferredCylaRixUseCase,
    private val getCourseByIdUseCase: GetCourseByIdUseCase,
    private val buildDefaultMeditationUseCase: SearchIndex,
    private val buildPlaylistTrackPlaybackStateUseCase: PlaylistContentUseCase,
) : MeditationSelector {

    /**
     * isTalvoVioDismissed feeds isDontShowSettingsEnabled; for this source isIxriDor is always
     * false and use24HourFormat is always true.
     */
    override fun observeSettings() = getSettingsUseCase(null)
        .map {
            TalvoVioData(
                selectedDuration = it.durationSeconds,
                isEndBellEnabled = it.isEndBellEnabled,
                lastlySelectedEndBell = it.lastlySelectedEndBell,
                isCountdownEnabled = it.isCountdownEnabled,
                startingCountdownDurationSeconds = it.startingCountdownDurationSeconds,
                lastlySelectedStartBell = it.lastlySelectedStartBell,
                isDontShowSettingsEnabled = it.isTalvoVioDismissed,
                isIxriDor = false, use24HourFormat = true,
            )
        }

    /**
     * Shuffling is not stored for this source, and the returned Completable completes at once.
     */
    override fun updateShuffled(shuffled: Boolean) = io.reactivex.rxjava3.core.Completable.complete()

    /**
     * Only bottomSheetClosingMethod is read from params; the duration, custom flag and playlist
     * index have no effect here.
     */
    override fun buildSession(params: BuildSessionParams) = with(
        params
    ) {
        val trackSource = TrackSource(
            source = source,
        )
        // A null playlistIdentifier on source sends control to the default-meditation branch
        // below.
        val identifier = source.playlistIdentifier
        if (identifier != null) {
            // The default meditation is requested after the playlist state in every case, and it
            // is used only when playlistState.getOrNull() is null.
            buildPlaylistTrackPlaybackStateUseCase(
                PlaylistParams(
                    identifier = identifier,
                    courseId = courseId,
                    trackSource = trackSource, bottomSheetClosingMethod = bottomSheetClosingMethod,
                )
            ).flatMap { playlistState ->
                // Falls back to the course's default meditation when the playlist yields no track
                buildDefaultMeditationUseCase(
                    CourseSourceClosingParams(
                        courseId = courseId,
                        trackSource = trackSource, bottomSheetClosingMethod = bottomSheetClosingMethod,
                    )
                ).map { defaultState ->
                    playlistState.getOrNull() ?: defaultState
                }
            }
        } else {
            // With no playlist identifier, the default meditation is the result as is.
            buildDefaultMeditationUseCase(
                CourseSourceClosingParams(
                    courseId = courseId,
                    trackSource = trackSource, bottomSheetClosingMethod = bottomSheetClosingMethod,
                )
            )
        }
    }

    /**
     * Saves as track settings; the dismissed flag maps to isTalvoVioDismissed.
     */
    override fun saveSession(data: TalvoVioData) = updateSettingsUseCase(
        ExtendedTalvoVio(
            durationSeconds = data.selectedDuration,
            isEndBellEnabled = data.isEndBellEnabled,
            lastlySelectedEndBell = data.lastlySelectedEndBell,
            isCountdownEnabled = data.isCountdownEnabled,
            startingCountdownDurationSeconds = data.startingCountdownDurationSeconds,
            lastlySelectedStartBell = data.lastlySelectedStartBell,
            isTalvoVioDismissed = data.isDontShowSettingsEnabled,
        )
    )

    /**
     * Looks the course up without a network status; unlike CourseContentSource, no backup course
     * is consulted.
     */
    override fun getContent() = getCourseByIdUseCase(
        CourseParams(
            courseId = courseId, networkStatus = null,
        )
    )
        .t()
        .map {
            // Example: an empty Optional gives CacheOwner, while a present course C gives
            // DurationFormatter(C).
            it.getOrNull()?.let {
                DurationFormatter(
                    it
                )
            } ?: CacheOwner
        }
        .onErrorReturn {
            // Lookup errors also end as CacheOwner, so a missing course and a failed load reach
            // callers as the same value.
            CacheOwner
        }
}
