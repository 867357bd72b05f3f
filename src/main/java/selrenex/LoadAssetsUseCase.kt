/*
 * Use case that passes the params' asset list to the repository's track builder inside the
 * Completable that createCompletable returns; the thread executor and scheduler go to the UseCase
 * base.
 */
package selrenex

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.tracking.TrackBuilderHolder
import app.util.optional.UseCase

class LoadAssetsUseCase(
    private val trackRepository: TrackBuilderHolder,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<AssetParams, Any?>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: AssetParams): io.reactivex.rxjava3.core.Completable {
        val assets = params.assetList
        // trackBuilder is read when createCompletable runs, while addAssetList sits only in the
        // lambda given to fw.a.defer.
        val trackBuilder = trackRepository.trackBuilder
        return fw.a.defer { trackBuilder.addAssetList(assets) }
    }
}
