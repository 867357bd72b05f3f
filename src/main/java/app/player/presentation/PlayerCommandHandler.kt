/*
 * Runs a player command on an Optional2 input, and wakerKind chooses the action: 0 skips forward,
 * 1 opens a course from the daily source, 2 sends NavigateToPlayerEvent, and any other value skips
 * back. Every branch except 1 does nothing on an empty optional and returns Unit. A forward skip
 * on a daily track without another audio track builds handlers of kinds 1 and 2 and subscribes to
 * the daily item. Otherwise both skips only move the playlist index through PlayerModeManagerImpl.
 */
package app.player.presentation

import app.audio.AudioTypes
import app.checkout.TrackSource
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManagerImpl
import app.course.download.LibraryIndex
import course2.CourseModel
import app.dispatch5.CourseSourceClosingParams
import app.dispatch5.SearchIndex
import app.functions3.ListAdapter
import fenvitec.ExploreSessionsUseCase
import app.player.controls.SkipDirection
import sleeptimer.SetState
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerManager
import app.util.optional.Empty
import app.util.optional.Optional2
import org.quasania.android.analytics.logger.DispatchingCallback
import org.quasania.presentation.analytics.DailySource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class PlayerCommandHandler(
    private val presenter: ExploreSessionsUseCase,
    private val wakerKind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Every kind requires an Optional2; any other input fails the cast.
        val optional = p1 as Optional2<*>

        return when (wakerKind) {
            0 -> {
                val currentTrack = optional.getOrNull() as TrackPlaybackState?
                currentTrack?.let { track ->
                    presenter.trackSkip(SkipDirection.Forward, track)
                    // A daily track with no other audio track leaves the playlist alone and
                    // fetches the daily item instead.
                    if (track.dailyDetails.isDaily && !track.hasOtherAudioTrack()) {
                        presenter.updateState(StateReducer(presenter, 0))
                        val disposables = presenter.disposables
                        val daily = (presenter.dailyProvider as LibraryIndex).getDaily(true).s(Empty.INSTANCE)
                        // openDaily wraps kind 1, which opens the course from a CourseModel
                        // optional. navigate wraps kind 2 and is the observer's success callback,
                        // so a delivered track state leads to NavigateToPlayerEvent.
                        val openDaily = DispatchingCallback(27, PlayerCommandHandler(presenter, 1))
                        val navigate = DispatchingCallback(28, PlayerCommandHandler(presenter, 2))
                        val logError = ListAdapter(
                            1, l71.c_2.a, l71.a::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 14
                        )
                        // Errors reach the ListAdapter through ForwardingAdapter case 0, whose
                        // accept forwards the Throwable.
                        val onError = ForwardingAdapter(0, logError)
                        val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(navigate, onError)
                        // A NullPointerException thrown while subscribing passes through
                        // unchanged. Any other failure is passed to xr.a2_2.W, then rethrown as a
                        // NullPointerException with the original as its cause.
                        try {
                            daily.h(uw.d_2(0, observer, openDaily))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            xr.a2_2.W(e)
                            val failure = NullPointerException("subscribeActual failed")
                            failure.initCause(e)
                            throw failure
                        }
                        // The observer is registered with presenter.disposables only after
                        // subscribing succeeds; a thrown failure skips this step.
                        disposables.a(observer)
                    } else {
                        val sleepTimerManager = presenter.sleepTimerManager as SleepTimerManager
                        // The timer option is read only when the state is SetState; any other
                        // state gives null, so nothing is cancelled.
                        val timerOption = (sleepTimerManager.timerState.j() as? SetState)?.option

                        // Only an end-of-episode timer is cancelled on a forward skip; other
                        // options keep running.
                        if (timerOption == SleepTimer.END_OF_EPISODE) {
                            sleepTimerManager.cancelTimer()
                        }

                        val playerManager = presenter.playerModeManager as PlayerModeManager
                        val isReflectionAudio = track.reflectionDetails.isActive
                        val playlist = track.playlist
                        val isIntro = track.introDetails.isActive

                        if (!isReflectionAudio && !isIntro) {
                            // Falls back to the first playlist entry that isSkippable rejects, and
                            // only when autoplay is enabled. For example, if isSkippable holds for
                            // entries 0 and 1 but not 2, the index is 2. A null result leaves the
                            // index unchanged.
                            val nextAudioIndex = track.getNextDifferentAudioIndex()
                                ?: playlist.withIndex()
                                    .firstOrNull { !AudioTypes.isSkippable(it.value.audioType) }
                                    ?.index
                                    ?.takeIf { track.autoPlaySettings.isEnabled }
                            nextAudioIndex?.let {
                                (playerManager as PlayerModeManagerImpl).setPlaylistIndex(it.toInt())
                            }
                        } else {
                            val currentIndex = track.indexOfCurrentTrack() ?: -1
                            // An unknown current index counts as -1. Inside the last group the
                            // index wraps to 0; otherwise it advances one group. With six entries
                            // and group size 2, index 4 wraps to 0, index 1 moves to 3, and -1
                            // moves to 1.
                            if (currentIndex >= playlist.size - ExploreSessionsUseCase.getGroupSize(track)) {
                                (playerManager as PlayerModeManagerImpl).setPlaylistIndex(0)
                            } else {
                                val nextIndex = ExploreSessionsUseCase.getGroupSize(track) + currentIndex
                                (playerManager as PlayerModeManagerImpl).setPlaylistIndex(nextIndex)
                            }
                        }
                    }
                }
                Unit
            }

            // Opens the course by its id with a TrackSource of DailySource. An empty optional
            // yields Single.just(Empty.INSTANCE) instead.
            1 -> {
                val res = optional.getOrNull() as CourseModel?
                if (res == null) {
                    io.reactivex.rxjava3.core.Single.just(Empty.INSTANCE)
                } else {
                    (presenter.searchIndex as SearchIndex).open(
                        CourseSourceClosingParams(res.id, TrackSource(DailySource.INSTANCE), null)
                    )
                }
            }

            2 -> {
                val track = optional.getOrNull() as TrackPlaybackState?

                track?.let {
                    presenter.sendCommand(NavigateToPlayerEvent(it))
                }

                Unit
            }

            else -> {
                val track = optional.getOrNull() as TrackPlaybackState?
                track?.let { current ->
                    presenter.trackSkip(SkipDirection.Previous, current)

                    val manager = presenter.playerModeManager as PlayerModeManager
                    val isIntro = current.introDetails.isActive
                    val playlist = current.playlist

                    if (!isIntro) {
                        // Go to the first track of the nearest earlier audio that is not skippable
                        // and differs from the current one; without one, restart the current track
                        val previousIndex = if (current.reflectionDetails.isActive) {
                            // Reflection tracks use findPreviousIndex(true) instead of the audio
                            // search.
                            current.findPreviousIndex(true)
                        } else {
                            // Without a current index, previousIndex is null and the track
                            // restarts.
                            current.indexOfCurrentTrack()?.let { currentIndex ->
                                val currentAudioId = playlist[currentIndex].audioId
                                // Only entries before the current one are searched. A null current
                                // audioId lets any earlier non-skippable entry match.
                                playlist.withIndex()
                                    .take(currentIndex)
                                    .findLast { entry ->
                                        !AudioTypes.isSkippable(entry.value.audioType) &&
                                            (currentAudioId == null || entry.value.audioId != currentAudioId)
                                    }
                                    ?.let { previous ->
                                        val previousAudioId = previous.value.audioId
                                        // An entry with a null audioId is not grouped and is used
                                        // at its own index.
                                        if (previousAudioId == null) {
                                            previous.index
                                        } else {
                                            // Walks back to the first of the adjacent entries
                                            // sharing that audioId. For example, with audioIds A,
                                            // A, B, B, C, all non-skippable, and current index 4,
                                            // the search finds 3 and the walk stops at 2.
                                            var nearestFirstIndex = previous.index
                                            while (nearestFirstIndex > 0 &&
                                                playlist[nearestFirstIndex - 1].audioId == previousAudioId
                                            ) {
                                                nearestFirstIndex--
                                            }
                                            nearestFirstIndex
                                        }
                                    }
                            }
                        }
                        if (previousIndex != null) {
                            (manager as PlayerModeManagerImpl).setPlaylistIndex(previousIndex)
                        } else {
                            (manager as PlayerModeManagerImpl).seekTo(0L)
                        }
                    } else {
                        // Intro tracks step back one group, and a negative result wraps to the
                        // last index. With six entries and group size 2, index 4 moves to 2 and
                        // index 1 moves to 5; an empty playlist gives 0.
                        val currentIndex = current.indexOfCurrentTrack() ?: -1
                        val lastIndex = (playlist.size - 1).coerceAtLeast(0)
                        val targetIndex =
                            (currentIndex - ExploreSessionsUseCase.getGroupSize(current)).takeIf { it >= 0 }
                                ?: lastIndex
                        (manager as PlayerModeManagerImpl).setPlaylistIndex(targetIndex)
                    }
                }
                Unit
            }
        }
    }
}
