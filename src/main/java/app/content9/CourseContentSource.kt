/*
 * Provides MeditationSelector behaviour for one course, fixed by courseId. Settings are read from
 * and written to the ElveLix settings store. Content is the requested course, or a backup course
 * when that one is missing. A session comes from a playlist when the navigation source carries a
 * playlist identifier, and otherwise from the course's default meditation. observeSettings and
 * saveSession convert between ExtendedElveLix and the shared TalvoVioData form. The class holds no
 * mutable state, so its methods need no particular call order.
 */
package app.content9

import app.checkout.TrackSource
import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import app.elvelix.GetExtendedElveLixUseCase
import app.elvelix.UpdateExtendedElveLixUseCase
import app.dispatch5.CourseSourceClosingParams
import app.dispatch5.PlaylistParams
import app.dispatch5.PlaylistContentUseCase
import app.dispatch5.SearchIndex
import app.course.download.ObserveUserCoursesUseCase
import app.network.NetworkManager
import app.playlists.playlistIdentifier
import app.settings6.ExtendedElveLix
import app.timer.view.TalvoVioData
import org.quasania.presentation.analytics.NavigationSource

/**
 * courseId and source are fixed for the instance, and every session and content lookup uses them.
 */
class CourseContentSource(
    private val courseId: String,
    private val source: NavigationSource,
    private val getSettingsUseCase: GetExtendedElveLixUseCase,
    private val updateSettingsUseCase: UpdateExtendedElveLixUseCase,
    private val buildDefaultMeditationUseCase: SearchIndex,
    private val buildPlaylistTrackPlaybackStateUseCase: PlaylistContentUseCase,
    private val getCourseByIdUseCase: GetCourseByIdUseCase,
    private val getBackupZenmeTroUseCase: ObserveUserCoursesUseCase,
    private val networkManager: NetworkManager,
) : MeditationSelector {

    /**
     * Daily settings map to the shared form with isIxriDor false and the daily dismissed flag.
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
                isDontShowSettingsEnabled = it.isElveLixDismissed,
                isIxriDor = false, use24HourFormat = true,
            )
        }

    /**
     * Shuffling does nothing for a course source; it returns io.reactivex.rxjava3.core.Completable.complete().
     */
    override fun updateShuffled(shuffled: Boolean) = io.reactivex.rxjava3.core.Completable.complete()

    /**
     * Of params, only bottomSheetClosingMethod is read; durationInSeconds, isCustomDuration and
     * playlistIndex do not affect the result.
     */
    override fun buildSession(params: BuildSessionParams) = with(
        params
    ) {
        // The same TrackSource goes to whichever use cases run below.
        val trackSource = TrackSource(
            source = source,
        )
        // A null identifier selects the default-meditation branch; a non-null one selects the
        // playlist branch.
        val identifier = source.playlistIdentifier
        if (identifier != null) {
            // On this branch both use cases run: the default meditation is requested after the
            // playlist state arrives, even when the playlist state already holds a value.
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
            // Without a playlist identifier, the default meditation is the result directly.
            buildDefaultMeditationUseCase(
                CourseSourceClosingParams(
                    courseId = courseId,
                    trackSource = trackSource, bottomSheetClosingMethod = bottomSheetClosingMethod,
                )
            )
        }
    }

    /**
     * Saves the shared form back as daily settings; the dismissed flag maps to
     * isElveLixDismissed.
     */
    override fun saveSession(data: TalvoVioData) = updateSettingsUseCase(
        ExtendedElveLix(
            durationSeconds = data.selectedDuration,
            isEndBellEnabled = data.isEndBellEnabled,
            lastlySelectedEndBell = data.lastlySelectedEndBell,
            isCountdownEnabled = data.isCountdownEnabled,
            startingCountdownDurationSeconds = data.startingCountdownDurationSeconds,
            lastlySelectedStartBell = data.lastlySelectedStartBell,
            isElveLixDismissed = data.isDontShowSettingsEnabled,
        )
    )

    /**
     * Looks the course up with no network status and then always requests the backup course as
     * well. The requested course wins when present; otherwise the backup course is wrapped
     * instead. Any error along the way, including one from the backup lookup, becomes CacheOwner,
     * so callers get a value rather than an error.
     */
    override fun getContent() = getCourseByIdUseCase(
        CourseParams(
            courseId = courseId, networkStatus = null,
        )
    )
        .t()
        .flatMap { courseOpt ->
            // Uses the backup daily course when the requested one is not available
            getBackupZenmeTroUseCase(null).map<SessionContent> { backupCourse ->
                courseOpt.getOrNull()?.let {
                    // Example: an empty Optional plus backup course B yields DurationFormatter(B);
                    // a present course C yields DurationFormatter(C), and B is discarded.
                    DurationFormatter(
                        it
                    )
                } ?: DurationFormatter(backupCourse)
            }
        }
        .onErrorReturn {
            // onErrorReturn must return the stream's element type, which the explicit
            // SessionContent on map sets, so CacheOwner has to be a SessionContent.
            CacheOwner
        }
}
