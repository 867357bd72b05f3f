/*
 * Builds a Completable that runs one operation on the repository's local store for parentId. The
 * constructor's kind picks the code handed to the store helper, and the store's own kind picks how
 * the work is run: as a coroutine block or as a callable subscribed on the io scheduler. Nothing
 * touches the store until call() is invoked.
 */
package app.cache.prilera

import app.cache.dao.LocalStoreBlock
import app.cache.dao.LocalStoreCallable
import app.rx.completable.Completable
import app.rx.completable.CompletableFunction
import app.rx.coroutines.RxCoroutines
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable
import kotlin.coroutines.EmptyCoroutineContext

class PrileRaCallable(
    val repository: PrileRaRepository,
    val parentId: String,
    val kind: Int
) : Callable<Completable> {

    override fun call(): Completable {
        // The local store is either coroutine based (kind 0) or callable based
        val store = repository.dao
        // Kind 0 passes code 2 to the block or code 0 to the callable; any other kind passes 0 or
        // 1.
        return when (this.kind) {
            0 -> when (store.kind) {
                0 -> RxCoroutines.completable(
                    EmptyCoroutineContext,
                    LocalStoreBlock(store, parentId, null, 2)
                )
                else -> CompletableFunction(LocalStoreCallable(store, parentId, 0), 0)
                    .subscribeOn(Schedulers.io())
            }
            else -> when (store.kind) {
                0 -> RxCoroutines.completable(
                    EmptyCoroutineContext,
                    LocalStoreBlock(store, parentId, null, 0)
                )
                else -> CompletableFunction(LocalStoreCallable(store, parentId, 1), 0)
                    .subscribeOn(Schedulers.io())
            }
        }
    }

}
