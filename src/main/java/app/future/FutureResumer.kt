/*
 * Resumes a continuation once a ListenableFuture is done. A cancelled future passes null to b.
 * Otherwise the value is read by one of two helpers chosen by mode and handed to resumeWith. An
 * ExecutionException is unwrapped, and the result of x on its cause is resumed instead.
 */
package app.future

import app.activity2.PurchaseStatus
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

class FutureResumer<T>(
    val future: ListenableFuture<*>,
    val continuation: r00.k_2<T>,
    val mode: Int,
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.b(null)
        } else {
            try {
                val result: Any? = when (mode) {
                    0 -> FutureValues.getUninterruptibly(future)
                    else -> PurchaseStatus.getUninterruptibly(future)
                }
                continuation.resumeWith(result)
            } catch (e: ExecutionException) {
                // ExecutionException is a wrapper of checked [Exception] thrown asynchronously
                val cause = e.cause!!
                continuation.resumeWith(com.bumptech.glide.e_2.x(cause))
            }
        }
    }
}
