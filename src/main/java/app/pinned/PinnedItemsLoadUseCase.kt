/*
 * Builds the user's pinned items as curated models, but only once the content-loaded flag first
 * reports true. The flag stream is cut to its first true value. PinnedSectionsMapper kind 0 then
 * switches to the repository's pinned-item stream, and kind 1 turns each pinned list into curated
 * models. Because each step uses switchMap, a new pinned list cancels the lookups still running
 * for the previous one.
 */
package app.pinned

import app.content.kind.PinnedItem
import app.content2.PackContentRepository
import app.course.usecase.ObserveContentUseCase
import app.markers4.AudioDownloadRepository
import app.program.ProgramRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import pinneditems.UserPinnedItemsRepository

class PinnedItemsLoadUseCase(
    val userPinnedItemsRepository: UserPinnedItemsRepository,
    val contentRepository: PackContentRepository,
    val playlistRepository: AudioDownloadRepository,
    val programRepository: ProgramRepository,
    val isAllCoursesLoadedUseCase: ObserveContentUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Unit?, Any?>(threadExecutor, postExecutionThread, 2) {
    /**
     * firstOrError makes the result fail with an error if the flag stream completes without ever
     * emitting true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFlowable(params: Unit?): Flowable<List<CuratedItemModelDomain>> {
        // Waits for the first "all courses loaded" signal before observing pinned items.
        return isAllCoursesLoadedUseCase.createFlowable(null)
            .filter { it }
            .firstOrError()
            .toFlowable()
            .switchMap(PinnedSectionsMapper(this, 0) as (Boolean) -> Flowable<List<PinnedItem>>)
            .switchMap(
                PinnedSectionsMapper(this, 1)
                    as (List<PinnedItem>) -> Flowable<List<CuratedItemModelDomain>>
            )
    }

    // The pinned items as they stand once all courses are loaded.
    fun getUserPinnedItems(params: Unit?): Maybe<List<CuratedItemModelDomain>> = createFlowable(params).firstElement()
}
