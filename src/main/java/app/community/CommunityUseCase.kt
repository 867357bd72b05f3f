package app.community

import app.community2.CommunityServiceHolder
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.EmptyCoroutineContext
import rxcoroutines.RxCoroutines
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

/**
 * Loads community data once as a Single; which load method runs depends on the data source type.
 */
class CommunityUseCase(
    private val communityRepository: CommunityServiceHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 4) {

    override fun createSingle(params: Void?): Single<Any> {
        val dataSource = communityRepository.dataSource
        // The data source comes in two variants: type 0 loads through a coroutine, every other type blocks.
        return when (dataSource.type) {
            // The coroutine runs with an empty context, so it gets no dispatcher of its own from
            // here.
            0 -> RxCoroutines.rxSingle(EmptyCoroutineContext) { dataSource.loadCommunity() }
            else -> Single.fromCallable { dataSource.loadCommunityBlocking() }
        }
    }
}
