/*
 * Unpins an item by id. After the MyList agenda toggle completes, it removes the id from the
 * pinned items and emits that id.
 */
package app.pinned

import app.agenda.AgendaToggleParams
import app.agenda.UpdateAgendaItems
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import pinneditems.UserPinnedItemsRepository
import sections.AgendaSection

class UnpinItemUseCase(
    val userPinnedItemsRepository: UserPinnedItemsRepository,
    val updateUserPinnedItemsUseCase: GetPinnedItems,
    val setUserAgendaItemUseCase: UpdateAgendaItems,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, Any?>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: String): Single<String> {
        return setUserAgendaItemUseCase
            .applyAgendaToggle(AgendaToggleParams(AgendaSection.MyList, true))
            .andThen(Single.fromCallable {
                userPinnedItemsRepository.removePinnedItem(params)
                params
            })
    }
}
