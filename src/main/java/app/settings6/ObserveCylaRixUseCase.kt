package app.settings6

import app.backgroundaudio2.PracticeSettingsRepository
import app.backgroundaudio2.SettingsMappingFunction
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import app.util.optional.Empty
import app.util.optional.Optional2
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
        val settings = repository.extendedTalvoVioCache.observe().distinctUntilChanged().map { SettingsMappingFunction(repository, 2)(it)!! }
        // The second mapping stage runs on the output of the first, so this order of the two steps
        // must be kept. Nothing stored gives the default settings.
        return settings.map { optional: Any ->
            if (optional is Empty) ExtendedTalvoVio(0, false, null, false, 0, null, false)
            else (optional as Optional2<*>).getOrThrow() as ExtendedTalvoVio
        }
    }
}
