package app.cache2

import app.util.optional.Empty
import app.util.optional.Optional2
import kotlin.coroutines.EmptyCoroutineContext

class PackOpMapper2(
    private val repository: DownloadsWidget,
    private val mode: Int,
) : (Optional2<*>) -> io.reactivex.rxjava3.core.Completable {
    override operator fun invoke(packOp: Optional2<*>): io.reactivex.rxjava3.core.Completable {
        // Empty yields the fixed io.reactivex.rxjava3.core.Completable.complete() result, so no coroutine is started when there is nothing
        // to sync.
        return if (packOp is Empty) {
            io.reactivex.rxjava3.core.Completable.complete()
        } else {
            eh.a.b0(
                EmptyCoroutineContext,
                SyncPinnedCoroutine(repository, packOp, null, mode),
            )
        }
    }
}
