/*
 * Applies syncPhrases to the profile trends and saves them. The trends cache is observed, and each
 * DTO is mapped by the repository. The lambda wraps a mapped model in a new ProfileTrendsModel,
 * calls syncPhrases on it and writes it back with setProfileTrendsDto.
 */
package phrase

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.model.ProfileTrendsModel
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class SyncPhrasesUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<io.reactivex.rxjava3.core.Completable, Void?>(threadExecutor, postExecutionThread, 0) {
    override fun buildCompletable(): io.reactivex.rxjava3.core.Completable {
        // map, then distinctUntilChanged
        val profileTrends = qw.p1_2(
            localSettingsRepository.profileTrendsCache.observe(),
            { dto -> localSettingsRepository.mapProfileTrends(dto) },
            0,
        ).r()
        // firstOrError, then flatMapCompletable
        return pw.a(6, profileTrends.t()) {
            model ->
            var profileTrendsModel = ProfileTrendsModel(model)
            // syncPhrases is called for its effect on the model, because its return value is
            // unused, and it has to run before the save below.
            profileTrendsModel.syncPhrases()
            // This Completable is the lambda's last expression, and so it is the value the lambda
            // returns.
            localSettingsRepository.setProfileTrendsDto(profileTrendsModel)
        }
    }
}
