/*
 * Streams a pack's combined state for one id. It merges the repository's remote pack, the stored
 * pack state and the author. Each time one of them changes, it computes the content status and
 * emits a new Pack.
 */
package app.meditation.usecase

import app.content2.PackContentRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function3

class ObserveContentStatusUseCase(private val contentRepository: PackContentRepository,
                                  threadExecutor: ThreadExecutor,
                                  postExecutionThread: SchedulerProvider) :
        UseCase<String, Flowable<Pack>>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: String): Flowable<Pack> {
        val observeAuthor = contentRepository.observePack(params)
        val observeDownloadedAuthor = contentRepository.packDataStore.observePackById(params).toFlowable()
        val observe2Author = contentRepository.authorDataStore.observeAuthor(params).toFlowable()
        // combineLatest stays silent until all three sources have emitted at least once. After
        // that, each new value from any source is paired with the latest values from the other
        // two.
        return Flowable.combineLatest(observeAuthor, observeDownloadedAuthor, observe2Author,
                        Function3<RemotePack, Pack, Author, Pack> { remotePack, downloadedAuthor, author ->
                            downloadedAuthor.status = contentRepository.getContentStatus(remotePack, downloadedAuthor, author)

                            // distinctUntilChanged then drops a Pack that is equal to the one
                            // emitted just before it.
                            Pack(remotePack = remotePack, packState = downloadedAuthor)
                        })
                .distinctUntilChanged()
    }
}
