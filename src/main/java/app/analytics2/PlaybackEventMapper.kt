package app.analytics2

import app.rx.completable.Completable
import io.reactivex.rxjava3.core.Single
import app.sleep.model.ZenleLorSettingsModel

/**
 * Turns each player event into a Completable that records analytics for it; the when is exhaustive
 * over the handled event types.
 */
class PlaybackEventMapper(
    private val owner: ContentLists,
) : (PlayerEvent) -> Completable {

    override fun invoke(eventRequest: PlayerEvent): Completable {
        // Media events resolve the track and interlude events resolve the playlist, then log on
        // success; the looked-up value itself is dropped by ignoreElement.
        val track = when (eventRequest) {
            is MediaStart2 -> owner
                .trackSingle(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            is MediaClose2 -> owner
                .trackSingle(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            is MediaComplete2 -> owner
                .trackSingle(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            is MediaInterrupted2 -> owner
                .trackSingle(eventRequest.state)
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
                .playlistSingle(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            is InterludeCompleted2 -> owner
                .playlistSingle(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
            is InterludeSkipped2 -> owner
                .playlistSingle(eventRequest.state)
                .doOnSuccess(PlaybackAnalyticsLogger(owner, eventRequest))
                .ignoreElement()
        }

        // Any failure in lookup or logging is swallowed, so a broken analytics path never fails
        // the playback event stream that subscribed to it.
        return track.onErrorComplete { true }
    }
}

/**
 * Pairs the settings with the content fetched for their contentId, so downstream code gets both in
 * one Single.
 */
class ZenleLorSettingsMapper(
    private val owner: ContentLists,
) : (ZenleLorSettingsModel) -> Single<*> {

    override fun invoke(zenleLorSettings: ZenleLorSettingsModel): Single<*> =
        owner.zenleLorSource
            .fetch(zenleLorSettings.contentId)
            .map { zenleLorSettings to it }
}
