/*
 * Handles player-options events by driving the player managers and navigating, emitting new state
 * only when the playback-speed submenu opens or closes on a loaded state. Panel events change
 * PlayerVisibilityManager flags, and several of them call dispose() and return an empty stream.
 * Share, info and course events read the track from a PlayerOptionsLoaded state, build a
 * destination asynchronously and navigate to it, again emitting no state; without a loaded track
 * they dispose and emit nothing.
 */
package app.confirmationcode

import app.course.usecase.CourseParams
import app.course.usecase.GetCourseByIdUseCase
import destinations.courseInfoDestination
import caldelix.IsUserEnrolledIc3Variant
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import mvi.EventProcessorBase
import pack.GetPackByIdUseCase
import app.course.details.PlayerModeManager
import playeroptions.CourseClicked
import playeroptions.DescriptionClosed
import playeroptions.InfoClicked
import playeroptions.MinimizeClicked
import playeroptions.MinimizePlayer
import playeroptions.OptionsClosed
import playeroptions.PlaybackSpeedClicked
import playeroptions.PlayerOptionsAnalytics
import playeroptions.PlayerOptionsEvent
import playeroptions.PlayerOptionsLoaded
import playeroptions.PlayerOptionsState
import playeroptions.ShareClicked
import playeroptions.SleepTimerCountdownClosed
import playeroptions.StopClicked
import playeroptions.SubmenuClosed
import playervisibility.PlayerPanel
import playervisibility.PlayerVisibilityManager
import sharelink.ShareLinkManager
import sleeptimer.SleepTimerManager

class PlayerOptionsEffectHandler(
    private val playerModeManager: PlayerModeManager,
    private val playerVisibilityManager: PlayerVisibilityManager,
    private val sleepTimerManager: SleepTimerManager,
    private val analyticsManager: PlayerOptionsAnalytics,
    private val shareLinkManager: ShareLinkManager,
    private val getCourseByIdUseCase: GetCourseByIdUseCase,
    private val getPackByIdUseCase: GetPackByIdUseCase,
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledIc3Variant
) : EventProcessorBase<PlayerOptionsState, PlayerOptionsEvent>() {

    override fun handle(
        state: PlayerOptionsState,
        event: PlayerOptionsEvent
    ): Flowable<PlayerOptionsState> {
        return when (event) {
            is MinimizeClicked -> {
                playerVisibilityManager.hideAll()
                playerModeManager.minimize()
                navigate(MinimizePlayer)
                dispose()
                Flowable.empty()
            }
            is StopClicked -> playerModeManager.stop()
                .andThen(Flowable.defer {
                    navigate(MinimizePlayer)
                    Flowable.empty<PlayerOptionsState>()
                })
            is SleepTimerCountdownClosed -> {
                playerVisibilityManager.setVisible(PlayerPanel.SleepTimerCountdown, false)
                playerVisibilityManager.setVisible(PlayerPanel.Options, true)
                dispose()
                Flowable.empty()
            }
            is SubmenuClosed -> {
                // Closing the submenu also pushes false to the sleep timer's visibility subject,
                // so that panel is hidden along with the rest.
                sleepTimerManager.visibility.onNext(false)
                playerVisibilityManager.hideAll()
                val loaded = state as? PlayerOptionsLoaded
                if (loaded == null) {
                    dispose()
                    Flowable.empty()
                } else {
                    // viewItem may be null here; then the copied state keeps a null viewItem.
                    Flowable.just(loaded.copy(viewItem = loaded.viewItem?.copy(isPlaybackSpeedVisible = false)))
                }
            }
            is PlaybackSpeedClicked -> {
                // hideAll runs first so the playback-speed panel is the only one left visible.
                playerVisibilityManager.hideAll()
                playerVisibilityManager.setVisible(PlayerPanel.PlaybackSpeed, true)
                val loaded = state as? PlayerOptionsLoaded
                if (loaded == null) {
                    dispose()
                    Flowable.empty()
                } else {
                    Flowable.just(loaded.copy(viewItem = loaded.viewItem?.copy(isPlaybackSpeedVisible = true)))
                }
            }
            is OptionsClosed -> {
                playerVisibilityManager.setVisible(PlayerPanel.Options, false)
                dispose()
                Flowable.empty()
            }
            is DescriptionClosed -> {
                playerVisibilityManager.setVisible(PlayerPanel.PlayerOptionsDescription, false)
                dispose()
                Flowable.empty()
            }
            is ShareClicked -> handleShareClicked(state)
            is InfoClicked -> handleInfoClicked(state)
            is CourseClicked -> handleCourseClicked(state)
        }
    }

    /**
     * Chooses the link by the first matching condition: standalone content (current clip id, else
     * course id), theory, practice, a clip with a current clip, and otherwise the course link. The
     * link is navigated to when it arrives; the stream itself never emits state.
     */
    private fun handleShareClicked(state: PlayerOptionsState): Flowable<PlayerOptionsState> {
        val track = (state as? PlayerOptionsLoaded)?.viewItem?.trackPlaybackState
        if (track == null) {
            dispose()
            return Flowable.empty()
        }

        val clip = track.currentClip
        val course = track.course
        val link = if (track.standaloneContent.isActive) {
            shareLinkManager.createContentLink(clip?.id ?: course.id)
        } else if (track.theory.isActive) {
            shareLinkManager.createTheoryLink(course.id)
        } else if (track.practice.isActive) {
            shareLinkManager.createPracticeLink(course.id)
        } else if (track.isClip() && clip != null) {
            shareLinkManager.createClipLink(clip.id)
        } else {
            // the playback position is shared in seconds
            shareLinkManager.createCourseLink(course.id, clip?.let { it.positionMs / 1000 })
        }

        return link.toFlowable().switchMap {
            navigate(it)
            Flowable.empty<PlayerOptionsState>()
        }
    }

    /**
     * Navigates to the course-info destination built from the track and a flag; the flag comes
     * from the enrollment variant use case only for a course that is isCaldeLix and not enrolled,
     * and is false for every other course.
     */
    private fun handleInfoClicked(state: PlayerOptionsState): Flowable<PlayerOptionsState> {
        val track = (state as? PlayerOptionsLoaded)?.viewItem?.trackPlaybackState
        if (track == null) {
            dispose()
            return Flowable.empty()
        }

        val course = track.course
        // enrollment only matters for the intro course when it is not enrolled yet
        val destination = if (course.isCaldeLix && !course.isEnrolled) {
            isUserEnrolledInIC3VariantUseCase.get(null).map { courseInfoDestination(track, it) }
        } else {
            Single.just(courseInfoDestination(track, false))
        }

        return destination.toFlowable().flatMap {
            navigate(it)
            Flowable.empty<PlayerOptionsState>()
        }
    }

    /**
     * Waits until the course lookup, the pack lookup and the player-mode stream have each emitted
     * once, then navigates with a Triple of the three values and emits no state. If any source
     * completes before emitting, combineLatest completes empty and firstOrError signals
     * NoSuchElementException to the caller's stream.
     */
    private fun handleCourseClicked(state: PlayerOptionsState): Flowable<PlayerOptionsState> {
        val viewItem = (state as? PlayerOptionsLoaded)?.viewItem
        if (viewItem == null) {
            dispose()
            return Flowable.empty()
        }

        val track = viewItem.trackPlaybackState
        val courseId = track.course.id
        val packId = track.pack.id
        // The pack id may be null; it is passed into the course params as is.
        val course = getCourseByIdUseCase.get(CourseParams(courseId, packId))
        val pack = getPackByIdUseCase.get(packId ?: "")
        // Only the first mode seen together with the two lookups is used, because firstOrError
        // takes one combined value and cancels the sources.
        val playerMode = playerModeManager.observeMode()

        return Flowable.combineLatest(course, pack, playerMode) { courseResult, packResult, mode ->
            Triple(courseResult, packResult, mode)
        }
            .firstOrError()
            .flatMapPublisher {
                navigate(it)
                Flowable.empty<PlayerOptionsState>()
            }
    }
}
