/*
 * Invoking the action either invalidates the owner's cache entry for its key (variant 0) or
 * collects the owner's state flow (any other variant).
 */
package app.coroutine5

import app.callback.SwitchingCollector
import kotlinx.coroutines.flow.Flow

class FlowCollectAction(
    val variant: Int,
    private val owner: CacheOwner
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> owner.cache.invalidate(owner.key)
            else -> {
                // Collecting suspends the caller until this flow completes, so these variants
                // return only then.
                val flow: Flow<*> = owner.state.flow
                // Shared collector; case 19 handles values for this owner
                flow.collect(SwitchingCollector(19, owner))
            }
        }
    }
}
