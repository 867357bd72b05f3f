/*
 * TransactionalStore built from the Apollo client, response validator and WAF block logger, which
 * also keeps a kotlinx Json instance; the class declares no methods of its own.
 */
package app.localsettings.remote

import app.network3.ApolloWrapper
import app.store.TransactionalStore
import app.logging4.WafBlockLogger
import app.network.auth.ResponseValidator
import kotlinx.serialization.json.Json

class JsonBackedSettingsRepository(
    private val json: Json,
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker)
