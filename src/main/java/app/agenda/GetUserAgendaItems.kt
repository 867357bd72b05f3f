/*
 * Streams the user's agenda settings as item models, converting every stored entry through the
 * repository's own mapper each time the repository emits a list.
 */
package app.agenda

import app.agenda.item.AgendaItemRepository
import app.agenda2.UserAgendaItemModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class GetUserAgendaItems(
    private val userAgendaSettingsRepository: AgendaItemRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Flowable<List<UserAgendaItemModel>>>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: Void?): Flowable<List<UserAgendaItemModel>> {
        // An empty stored list is passed on as an empty model list, not skipped.
        return userAgendaSettingsRepository
            .observeAgendaItems()
            .map { items -> items.map(userAgendaSettingsRepository::toAgendaItemModel) }
    }
}
