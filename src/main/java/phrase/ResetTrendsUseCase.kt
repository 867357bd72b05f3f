/*
 * Resets the stored profile trends by writing a new ProfileTrendsModel built from 0 and null
 * through setProfileTrendsDto, and returns the repository's Completable.
 */
package phrase

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.model.ProfileTrendsModel
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ResetTrendsUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<io.reactivex.rxjava3.core.Completable, Void?>(threadExecutor, postExecutionThread, 0) {
    /**
     * Takes no parameters, and each call builds a fresh model, so repeated resets write the same
     * value.
     */
    override fun buildCompletable(): io.reactivex.rxjava3.core.Completable {
        return localSettingsRepository.setProfileTrendsDto(
            ProfileTrendsModel(0, null),
        )
    }
}
