/*
 * Holds the Retrofit service and the PushTokenStore that the fetch, qualify and push extension
 * functions use.
 */
package app.seldevel.api

import app.analytics9.SeldevelConfig
import app.analytics9.PushTokenStore
import app.network6.ErrorResponseParser
import app.ui4.Failure
import app.ui4.Success

internal class SeldevelApiClient(
    val service: SeldevelService,
    config: SeldevelConfig,
    val storage: PushTokenStore,
) {

    /**
     * Any Failure from ErrorResponseParser maps to false; on Success, the server's ok flag decides
     * the result.
     */
    suspend fun checkHealth(): Boolean =
        when (val result = ErrorResponseParser.execute { service.getHealth() }) {
            is Failure -> false
            is Success -> result.value.ok
        }

}
