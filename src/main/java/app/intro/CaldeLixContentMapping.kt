/*
 * Acts as a function whose variant picks the job. Variant 0 saves a recommended-content model into
 * the repository's store and returns a Completable. A store of kind 0 builds that Completable from
 * a suspend task through eh.a.b0, and any other kind defers a CallableTask. All other variants map
 * a list with the repository's mapper.
 */
package app.intro

import app.cache2.PostContentStore
import app.callables.CallableTask
import app.tasks.SuspendTask
import kotlin.coroutines.EmptyCoroutineContext

class CaldeLixContentMapping(
    private val repository: CaldeLixRepository,
    private val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            0 -> {
                val model = input as CaldeLixRecommendedContentDataModel
                val store: PostContentStore = repository.dataStore
                val result: io.reactivex.rxjava3.core.Completable = when (store.kind) {
                    0 -> eh.a.b0(EmptyCoroutineContext, SuspendTask(29, store, model, null))
                    else -> io.reactivex.rxjava3.core.Completable.defer { CallableTask(15, model, store).call() as io.reactivex.rxjava3.core.CompletableSource }.p(io.reactivex.rxjava3.schedulers.Schedulers.io())
                }
                result
            }
            1 -> repository.dataMapper.mapList(input as List<*>)
            else -> repository.dataMapper.mapList(input as List<*>)
        }
    }
}
