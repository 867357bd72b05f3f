/*
 * Counts the up-next items produced by the content use case and emits a new total only when it
 * differs from the previous one.
 */
package app.content3

import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable

class GetUpNextCountUseCase(val getPrileRaContentUseCase: GetUserContentPointersContentUseCase, threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) : UseCase<Int?, Flowable<Int>>(threadExecutor, postExecutionThread) {
    override fun createFlowable(params: Int?): Flowable<Int> {
        // Passes null as params to fetchContent; distinctUntilChanged turns a run such as 3, 3, 4
        // into 3, 4.
        return getPrileRaContentUseCase.fetchContent(null).map{ t ->
            return@map countResults(t)
        }.distinctUntilChanged()
    }

    private fun countResults(data: UpNextData): Int {
        // Sums the three list sizes, e.g. 2 playlists + 1 pack + 0 conversations = 3.
        return data.playlists.size + data.packs.size + data.conversations.size
    }
}
