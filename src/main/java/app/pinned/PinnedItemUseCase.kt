/*
 * Pins an item: it first applies an agenda toggle for the MyList section, then saves the id and
 * type name as a recommended pinned item and emits the same params back.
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

class PinnedItemUseCase(
    val userPinnedItemsRepository: UserPinnedItemsRepository,
    val updateUserPinnedItemsUseCase: GetPinnedItems,
    val maxPinnedItemCount: ExploreRepository,
    val setUserAgendaItemUseCase: UpdateAgendaItems,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<ItemIdType, Any?>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: ItemIdType): Single<ItemIdType> {
        return setUserAgendaItemUseCase
            .applyAgendaToggle(AgendaToggleParams(AgendaSection.MyList, true))
            .andThen(Single.fromCallable {
                userPinnedItemsRepository.saveRecommendedPinnedItem(
                    params.id,
                    params.type.name
                )
                params
            })
    }
}
