package app.pinned

import app.content.kind.PinnedItem
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import intro.GetIntroPackUseCase
import io.reactivex.rxjava3.core.Flowable
import pinneditems.UserPinnedItemsRepository

class PinnedItemExistsUseCase(
    val userPinnedItemsRepository: UserPinnedItemsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, Any?>(threadExecutor, postExecutionThread, 3) {

    @Suppress("UNCHECKED_CAST")
    override fun createFlowable(params: String): Flowable<Boolean> {
        return userPinnedItemsRepository
            .observePinnedItems()
            .map(GetIntroPackUseCase(params, 2) as (List<PinnedItem>) -> Boolean)
            .distinctUntilChanged()
    }
}
