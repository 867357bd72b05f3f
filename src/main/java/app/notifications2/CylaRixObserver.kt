/*
 * Observes whether the cyla rix setting exists. When the argument is false it first writes false
 * to the setting; true skips the write, and null throws.
 */
package app.notifications2

import app.backgroundaudio2.PracticeSettingsRepository
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class CylaRixObserver @Inject constructor(
    private val cylaRixRepository: PracticeSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean?, Boolean>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: Boolean?): Flowable<Boolean> {
        val isTrackSettingStored = !params!!
        val storeCylaRix = if (isTrackSettingStored)
            cylaRixRepository.setCylaRixCompletable(false)
        else
            Completable.complete()
        // Flowable.defer creates the exists stream only once the write completes, so its first
        // value reflects the store; a failed write ends the stream with that error instead.
        return storeCylaRix
                .andThen(Flowable.defer { cylaRixRepository.cylaRixExists() })
                .distinctUntilChanged()
    }
}
