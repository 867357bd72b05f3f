/*
 * Ties agenda syncing to the cached device auto-sync value. Each emission of that value starts a
 * repository sync, and switchMap drops the sync started before it. Only completion or an error
 * reaches the caller.
 */
package app.agenda

import app.agenda.item.AgendaItemRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class SyncAgendaItems(
    private val userAgendaSettingsRepository: AgendaItemRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Completable>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: Void?): Completable {
        return userAgendaSettingsRepository.devicesAutoSyncCache
            .observe()
            .switchMap { userAgendaSettingsRepository.syncOnAutosync(it) }
            .ignoreElements()
    }
}
