/*
 * Builds an identity store on top of storage created from the configuration, with changes
 * persisted through a single-slot IO dispatcher. It then seeds the store with whatever the storage
 * loads, marked as the initial state.
 */
package identity

import app.dispatch2.IdentityStorage
import app.store.IdentityStore
import kotlinx.coroutines.Dispatchers

class IdentityManager(configuration: IdentityConfiguration) {
    val store: IdentityStore

    init {
        val storage = IdentityStorage(configuration)

        // Identity changes are persisted one at a time
        val persistDispatcher = Dispatchers.IO.limitedParallelism(1)

        store = IdentityStore(
            identityStorage = storage,
            persistDispatcher = persistDispatcher
        )
        // Runs only after the store is assigned, because it writes the loaded identity into that
        // store.
        store.setIdentity(storage.load(), IdentityUpdateType.Initialized)
    }

    companion object {
        val instances = mutableMapOf<Any?, Any?>()
        val lock = Any()
    }
}
