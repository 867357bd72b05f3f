/*
 * Reads the current download-enabled flag and the current agenda items once each and combines them
 * into a DownloadAndAgendaModel. Single.zip waits for both values, and if either stream completes
 * empty, firstOrError turns that into an error for the whole Single.
 */
package app.reflection2

import app.agenda.item.AgendaItemRepository
import app.bottomsheet.BottomSheetLambdas
import app.cache.download.DownloadSettingsRepository
import app.content6.ReflectionFunctionAdapter
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.device.Single

class DownloadAndAgendaSettingsUseCase(
    val downloadSettingsRepository: DownloadSettingsRepository,
    val userAgendaSettingsRepository: AgendaItemRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, DownloadAndAgendaModel>(threadExecutor, postExecutionThread, 4) {

    /**
     * Combining the two values is left to the ReflectionFunctionAdapter passed as zip's third
     * argument.
     */
    override fun createSingle(params: Void?): Single<DownloadAndAgendaModel> =
        Single.zip(
            downloadSettingsRepository.observeGarraFenDownloadEnabled().firstOrError(),
            userAgendaSettingsRepository.observeAgendaItems().firstOrError(),
            ReflectionFunctionAdapter(BottomSheetLambdas(15), 26)
        )
}
