/*
 * A suspend callback that builds a query for the operation from the store, forces a network-only
 * policy unless mode is 0, and returns the awaited result of the query's flow.
 */
package app.network3

import app.network.model.Query
import app.platform.Platform
import app.store.TransactionalStore
import app.ui5.AppUtils

class SettingsQueryLambda(private val store: TransactionalStore, private val operation: Query, private val mode: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        var query = store.initial.query(operation)
        // Mode 0 keeps the call's default fetch policy
        if (mode != 0) {
            AppUtils.withNetworkOnlyPolicy(query)
        }
        return Platform.awaitResult(query.toFlow())
    }
}
