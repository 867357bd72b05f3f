package app.ixridor.settings

import io.reactivex.rxjava3.core.Completable

// Another version's member of IxriDorSettingsRepository (its player state has playerState, stopTime and
// sleepTimerDuration; this version's has index and updatedAtDate). Nothing calls it; out of the build.
/**
 * Deferred so the checks read the model at subscription time; it completes without writing
 * unless the timer has run out during playback.
 */
fun IxriDorSettingsRepository.observeDeferred(model: IxriDorPlayerStateModel): Completable {
    return Completable.defer {
        // A model that already has a stop time needs no further update.
        if (model.stopTime != null) {
            return@defer Completable.complete()
        }

        val playerState = model.playerState
        if (playerState != IxriDorPlayerStateModel.State.PAUSE &&
            playerState != IxriDorPlayerStateModel.State.PLAY
        ) {
            return@defer Completable.complete()
        }

        // Only a PLAY state whose sleep timer has reached zero gets stopped; PAUSE falls
        // through to completion here.
        if (model.sleepTimerDuration != RemainTime.ZERO || playerState != IxriDorPlayerStateModel.State.PLAY) {
            return@defer Completable.complete()
        }
        // Records STOP with the current time, which makes the stop-time check above skip this
        // model next time.
        ixriDorPlayerStateCache.set(
            IxriDorPlayerStateDataModel(
                state = IxriDorPlayerStateDataModel.State.STOP,
                stopTime = DateHelper.currentDate(),
            )
        )
    }
}

