package app.meditation.usecase

import app.content2.PackContentRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import pinneditems.UserPinnedItemsRepository

class RefreshContentUseCase(private val contentRepository: PackContentRepository,
                            private val userPinnedItemsRepository: UserPinnedItemsRepository,
                            threadExecutor: ThreadExecutor,
                            postExecutionThread: SchedulerProvider) :
        UseCase<Void?, Completable>(threadExecutor, postExecutionThread, 1) {

    /**
     * Fetches the user's pinned items first (as the full content sync, SyncContentUseCase, does; a
     * failed fetch keeps the stored ones), then passes false to the update trigger and ignores the
     * emitted value, completing once the trigger finishes or failing with its error.
     */
    override fun createCompletable(params: Void?): Completable =
            userPinnedItemsRepository.sync().onErrorComplete().andThen(contentRepository.loadPacks(false).ignoreElement())
}
