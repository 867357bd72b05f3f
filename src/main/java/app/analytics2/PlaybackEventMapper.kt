/*
 * Maps each player event to a Completable that fetches what the event needs and then logs it.
 * Media start, close, complete and interrupted events first load playback context through
 * collectPlaybackContext, and interlude events load through logPlayerEvent. In both cases the
 * Single's success value goes to a PlaybackAnalyticsLogger for the same event, and the value is
 * then dropped. First media start and output changes need no lookup and log through
 * PlaybackStateMapper when subscribed. ZenleLorSettingsMapper stands apart, pairing the sleep
 * timer with an empty talk-time list.
 */
package app.analytics2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import app.sleep.model.ZenleLorSettingsModel
import app.analytics2.MediaStart as MediaStart2
import app.analytics2.MediaClose as MediaClose2
import app.analytics2.MediaComplete as MediaComplete2
import app.analytics2.MediaInterrupted as MediaInterrupted2
import app.analytics2.InterludeStarted as InterludeStarted2
import app.analytics2.InterludeCompleted as InterludeCompleted2
import app.analytics2.InterludeSkipped as InterludeSkipped2
import app.analytics2.PlayerModeLogger as ContentLists
import app.analytics2.PlayerModeLogger.Companion.toMediaParameters
import org.quasania.android.analytics.model.MediaParameters
import player.state2.PlayerEvent

/**
 * owner provides the lookups and the analytics manager, and is shared with every logger this
 * mapper creates.
 */
class PlaybackEventMapper(
    private val owner: ContentLists,
) : io.reactivex.rxjava3.functions.Function<PlayerEvent, Completable> {

    /**
     * No lookup or logging happens until the returned Completable is subscribed; fromAction also
     * defers the Action's run. Event types not listed complete at once without logging anything.
     */
    override fun apply(eventRequest: PlayerEvent): Completable {
        val track = when (eventRequest) {
            is MediaStart2 -> owner
                .collectPlaybackContext(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            is MediaClose2 -> owner
                .collectPlaybackContext(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            is MediaComplete2 -> owner
                .collectPlaybackContext(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            is MediaInterrupted2 -> owner
                .collectPlaybackContext(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            is FirstMediaStart -> Completable.fromAction(
                PlaybackStateMapper(
                    owner,
                    eventRequest
                )
            )
            is OutputDestinationChanged -> Completable.fromAction(
                PlaybackStateMapper(
                    owner,
                    eventRequest
                )
            )
            is InterludeStarted2 -> owner
                .logPlayerEvent(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            is InterludeCompleted2 -> owner
                .logPlayerEvent(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            is InterludeSkipped2 -> owner
                .logPlayerEvent(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            else -> Completable.complete()
        }

        // Every error is swallowed here, whether from the lookup or from the logger, including a
        // failed cast in accept. So the caller always sees completion and never an error for a
        // single event.
        return track.onErrorComplete { true }
    }
}

/**
 * Pairs the settings' sleep timer with the sleep talk times, so downstream code gets both in one
 * Single. This version's sleep settings hold no talk times, so none are reported.
 */
class ZenleLorSettingsMapper(
    private val owner: ContentLists,
) : io.reactivex.rxjava3.functions.Function<ZenleLorSettingsModel, Single<Pair<app.sleep.model.SleepTimer, List<Int>>>> {

    /**
     * Single.just reads sleepTimer when apply is called, not when the Single is subscribed.
     */
    override fun apply(zenleLorSettings: ZenleLorSettingsModel): Single<Pair<app.sleep.model.SleepTimer, List<Int>>> =
        Single.just(zenleLorSettings.sleepTimer to emptyList())
}

/**
 * Logs the events that need no lookup: the first media start and a change of output, with the
 * media parameters of the state they carry.
 */
class PlaybackStateMapper(
    private val owner: ContentLists,
    private val event: PlayerEvent,
) : Action {
    override fun run() {
        // Other event types fall through without logging; the second MediaParameters argument is
        // null because these events carry no extras.
        when (event) {
            is FirstMediaStart -> owner.analyticsManager.logEvent(
                org.quasania.android.analytics.events.FirstMediaStart(MediaParameters(event.state, null))
            )
            is OutputDestinationChanged -> owner.analyticsManager.logEvent(
                org.quasania.android.analytics.events.OutputDestinationChanged(MediaParameters(event.state, null), event.isExternal)
            )
        }
    }
}
