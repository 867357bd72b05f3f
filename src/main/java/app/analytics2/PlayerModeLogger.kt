/*
 * Collects player tracking calls into a serialized event queue, which a PlaybackEventMapper
 * holding this logger drains in arrival order so each event finishes before the next starts.
 * logPlayerEvent builds interlude parameters on the IO scheduler. collectPlaybackContext zips
 * settings, course tags, the shuffle flag, background audio and the getNorvoNexUseCase value into
 * MediaExtras through a PlayerStateCombiner. The companion functions turn a TrackPlaybackState and
 * those extras into the media info, media parameters and interlude parameters that the events
 * carry.
 */
package app.analytics2

import app.state2.AppStateManager
import course3.GetCourseListUseCase as GetAuthorsNamesUseCase
import app.backgroundaudio.GetBackgroundAudio as GetBackgroundAudioUseCase
import app.course.tags.CourseTagsExecutor as GetCourseTagsToMediaEventUseCase
import app.alronor.ObserveIxriDorUseCase as IsShuffledClickedIxriDorMeditationUseCase
import app.cylarix.ObserveCylaRixUseCase as GetNorvoNexUseCase
import audiotype.isSleepTalk
import io.reactivex.rxjava3.core.Flowable
import app.sleep.model.ZenleLorSettingsModel
import player.state2.PlayerEvent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.InterludeEventParams
import org.quasania.android.analytics.model.InterludeAnalyticsContext
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.android.analytics.model.resolveSettingsContext
import org.quasania.android.analytics.model.toBackgroundSoundScope
import org.quasania.presentation.analytics.DefaultNavigationSource
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.analytics.Playlist
import org.quasania.presentation.analytics.UnknownNavigationSource
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import org.quasania.android.analytics.events.InterludeEventParams.SkipSource
import app.course.details.AnalyticsManager as PlayerEventLogger
import app.sleep.ObserveZenleLorSettingsUseCase as GetZenleLorSettingsUseCase
import app.util3.subscribeWithError

class PlayerModeLogger(
    val getCourseTagsToMediaEventUseCase: GetCourseTagsToMediaEventUseCase,
    val getZenleLorSettingsUseCase: GetZenleLorSettingsUseCase,
    val isShuffledClickedIxriDorMeditationUseCase: IsShuffledClickedIxriDorMeditationUseCase,
    val getAuthorsNamesUseCase: GetAuthorsNamesUseCase,
    val getBackgroundAudioUseCase: GetBackgroundAudioUseCase,
    val getNorvoNexUseCase: GetNorvoNexUseCase,
    val analyticsManager: AnalyticsManager,
    val appStateManager: AppStateManager
) : PlayerEventLogger {
    /**
     * Serialized so that onNext calls from different threads reach the subject one at a time, as
     * Rx requires. It is declared above the init block so it exists when that block subscribes,
     * because a PublishSubject drops items sent while it has no subscriber.
     */
    val eventQueue = PublishSubject.create<PlayerEvent>().toSerialized()

    /**
     * The subscription is made at construction, so events are taken from the first tracking call
     * on. The 2 sizes the buffer for events that arrive while an earlier one is still being
     * processed.
     */
    init {
        // Queued events are processed one after another
        // A failure in one step ends up in the error subscriber with this label, which stops
        // further processing of the queue.
        eventQueue.concatMapCompletable(PlaybackEventMapper(this), 2)
            .subscribeWithError("PlayerModeLogger: Error processing event queue")
    }

    /**
     * Each tracking method only wraps the state in its event type, enqueues it and returns at
     * once. The logging runs later on the queue, in the order these methods were called.
     */
    override fun trackMediaStarted(state: TrackPlaybackState) = eventQueue.onNext(MediaStart(state))

    override fun trackMediaComplete(state: TrackPlaybackState) = eventQueue.onNext(MediaComplete(state))

    override fun trackMediaClose(state: TrackPlaybackState) = eventQueue.onNext(MediaClose(state))

    override fun trackInterludeStarted(state: TrackPlaybackState) = eventQueue.onNext(InterludeStarted(state))

    override fun trackInterludeCompleted(state: TrackPlaybackState) = eventQueue.onNext(InterludeCompleted(state))

    override fun trackInterludeSkipped(state: TrackPlaybackState, skipSource: SkipSource) =
        eventQueue.onNext(InterludeSkipped(state, skipSource))

    /**
     * Nothing is built until subscription. The conversion then runs on the IO scheduler, and any
     * exception it throws arrives as the Single's error.
     */
    fun logPlayerEvent(state: TrackPlaybackState): Single<InterludeEventParams> =
        Single.fromCallable { state.toInterludeEventParams() }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    /**
     * Emits only after all five sources give a value, and fails if any one of them fails. The
     * settings, background audio and getNorvoNexUseCase streams are cut to their first item with
     * firstOrError, which errors if a stream completes empty. The unchecked cast lets the combiner
     * receive the five results as Any.
     */
    @Suppress("UNCHECKED_CAST")
    fun collectPlaybackContext(state: TrackPlaybackState): Single<MediaExtras> =
        Single.zip(
            (getZenleLorSettingsUseCase.buildSingle(null) as Flowable<ZenleLorSettingsModel>).firstOrError()
                .flatMap(ZenleLorSettingsMapper(this)),
            // The course's tags, each as its id with its type, as the media events carry them.
            getCourseTagsToMediaEventUseCase.buildMaybe(state.courseDetails.courseId)
                .map { tags -> (tags as List<*>).filterIsInstance<data.tag.CourseTagDataModel>().associate { it.id to it.type.id } },
            isShuffledClickedIxriDorMeditationUseCase.buildMaybe(null),
            getBackgroundAudioUseCase.buildSingle(null).firstOrError(),
            getNorvoNexUseCase.buildSingle(null).firstOrError(),
            PlayerStateCombiner(state, this) as Function5<Any, Any, Any, Any, Any, MediaExtras>
        ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

    companion object {
        // A course id that is empty or "0" becomes null, so "0" is never sent as an id, and an
        // empty title also becomes null. The category id is lowercased with Locale.US so the
        // result does not change with the device language.
        @JvmStatic
        fun TrackPlaybackState.toMediaInfo() = InterludeEventParams.MediaInfo(
            courseDetails.courseId.takeIf { it.isNotEmpty() && it != "0" },
            trackAnalyticsTitle.takeIf { it.isNotEmpty() },
            courseDetails.category.id.lowercase(Locale.US),
        )

        @JvmStatic
        fun MediaExtras.toMediaParameters(
            playbackState: TrackPlaybackState
        ): MediaParameters {
            // The extras' listening value becomes the context argument, after the state, tags and
            // sleep parameters.
            val context = listening
            return MediaParameters(
                playbackState,
                tags,
                sleepParameters,
                context,
            )
        }

        /**
         * The interlude event's parameters: where the interlude stands in the queue, the media
         * around it and the background sound of the session.
         */
        @JvmStatic
        fun TrackPlaybackState.toInterludeEventParams(): InterludeEventParams {
            val trackPlaybackState = this
            // The track before the interlude is reported as its current media, and both the index
            // and currentTrackFacts below refer to it.
            val track = trackPlaybackState.getPreviousTrack()
            val backgroundAudioDetails = trackPlaybackState.backgroundAudioDetails
            val source = trackPlaybackState.source
            // Interludes and room tone are dropped first, so the index below counts only the
            // remaining tracks.
            val current = trackPlaybackState.playlist.filterNot { it.audioType.isSleepTalk() }
            // indexOfFirst gives -1 when nothing matches, so adding 1 yields a 1-based position,
            // or 0 when the previous track is missing from the filtered list. A match at index 2
            // gives 3.
            val currentIndex =
                current
                    .indexOfFirst { it.groupKey == track?.groupKey }
                    .plus(
                        1,
                    )

            val backgroundAudioScope =
                if (trackPlaybackState.reflectionDetails.isEnabled) {
                    InterludeAnalyticsContext.Reflections
                } else {
                    InterludeAnalyticsContext.General
                }
            // Truncates milliseconds to whole seconds, so 90500 ms gives 90.
            val trackDuration = TimeUnit.MILLISECONDS.toSeconds(trackPlaybackState.initialDuration).toInt()
            // Unknown and default navigation sources are both reported as the reflection queue.
            // Any source outside the listed kinds falls to Unknown.
            val screenSource =
                when (source.playbackScreenSource) {
                    UnknownNavigationSource,
                    DefaultNavigationSource,
                    -> InterludeEventParams.QueueType.Reflection

                    is Playlist -> InterludeEventParams.QueueType.Playlist

                    is Pack -> InterludeEventParams.QueueType.Pack

                    is UpNext -> InterludeEventParams.QueueType.UpNext
                    else -> InterludeEventParams.QueueType.Unknown
                }
            val currentTrackFacts = track?.toMediaInfo()
            val nextTrackFacts = trackPlaybackState.getNextTrack()?.toMediaInfo()
            val settingsScope = trackPlaybackState.resolveSettingsContext().toBackgroundSoundScope()
            val isBackgroundScapeOn = backgroundAudioDetails.isEnabled
            // Empty strings become null here and for location below, so blank values are sent as
            // null rather than as empty text.
            val backgroundScapeName = backgroundAudioDetails.name.takeUnless { it.isEmpty() }
            val location = source.playbackScreenSource.source.takeUnless { it.isEmpty() }

            return InterludeEventParams(
                backgroundAudioScope,
                trackDuration,
                screenSource,
                currentIndex,
                currentTrackFacts,
                nextTrackFacts,
                settingsScope,
                isBackgroundScapeOn,
                backgroundScapeName,
                location,
            )
        }
    }
}
