/*
 * Builds an IxriDor meditation result once both the playlist and the player state have a value,
 * then hands off to updateCurrentTalk with the caller's params.
 */
package app.sleep

import app.threading.ThreadExecutor
import app.ixridor.settings.IxriDorSettingsRepository
import app.rx.Flowable
import app.rx.Single
import app.scheduling.SchedulerProvider
import app.time.InstantDateUtils
import app.util.optional.SingleUseCase

class IxriDorUseCase(
    val ixriDorRepository: IxriDorSettingsRepository,
    private val dateTimeHelper: InstantDateUtils,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : SingleUseCase<IxriDorMeditationResult, Params>(
    threadExecutor,
    postExecutionThread
) {
    override fun createSingle(params: Params): Single<IxriDorMeditationResult> {
        return loadIxriDorSession(params)
    }

    /**
     * Runs only once per subscription, because firstOrError takes a single combined emission.
     */
    fun loadIxriDorSession(
        params: Params
    ): Single<IxriDorMeditationResult> {
        val playlistFlowable = ixriDorRepository.observePlaylist()
        val playerStateFlowable = ixriDorRepository.observePlayerState()
        // combineLatest emits nothing until both sources have emitted; DispatchAdapter(0) then
        // pairs their latest values, and that pair only gates the flatMap step. If either source
        // completes without emitting, firstOrError signals NoSuchElementException.
        return Flowable.combineLatest(
            playlistFlowable,
            playerStateFlowable,
            DispatchAdapter(0)
        ).firstOrError()
            .flatMap { pair -> updateCurrentTalk(params) }
    }
}
