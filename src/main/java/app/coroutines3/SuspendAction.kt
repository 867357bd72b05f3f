/*
 * Kind 0 calls prepare, then suspends after storing state 20 and the continuation under
 * owner.lock, and OneArgAction kind 0 resets both on cancellation. Other kinds run kind 0 inside
 * r00.d0_2.N with 5000L.
 */
package app.coroutines3

import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendAction(
    private val kind: Int,
    private val owner: CacheOwner,
) {

    suspend fun run(): Unit {
        return when (kind) {
            0 -> {

                owner.prepare()

                suspendCancellableCoroutine<Unit> { continuation ->
                    synchronized(owner.lock) {
                        owner.state = 20
                        owner.continuation = continuation
                    }

                    continuation.invokeOnCancellation(OneArgAction(0, owner) as (Throwable?) -> Unit)

                }

                return
            }

            else -> {
                r00.d0_2.N(5000L) {
                    SuspendAction(0, owner).run()
                }

                return
            }
        }
    }

}
