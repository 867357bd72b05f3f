package app.settings6

import app.backgroundaudio2.PracticeSettingsRepository
import app.backgroundaudio2.SettingsMappingFunction
import app.localsettings2.FunctionalAdapter
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import graph.ObserveGraphDataQuery
import moments.DelegatingFunction
class ObserveCylaRixUseCase internal constructor(@JvmField val cylaRixRepository: PracticeSettingsRepository,
                                                       threadExecutor: ThreadExecutor,
                                                       postExecutionThread: SchedulerProvider
) : UseCase<Void?, ExtendedTalvoVio>(threadExecutor, postExecutionThread, 2) {
    /**
     * The params are ignored; the flow is driven only by the repository's stored settings.
     */
    override fun createFlowable(params: Void?): io.reactivex.rxjava3.core.Flowable<ExtendedTalvoVio> {
        val repository = cylaRixRepository
        // Observes the stored settings and maps them in two steps
        val settings = repository.extendedTalvoVio.observe().r().map(FunctionalAdapter(SettingsMappingFunction(repository, 2), 23))
        // The second mapping stage runs on the output of the first, so this order of the two steps
        // must be kept.
        return settings.map(DelegatingFunction(ObserveGraphDataQuery(16, this), 22))
    }
}
