/*
 * Reports only HTTP 403 failures from Apollo calls, logging an error with the API name through
 * Logger2; every other throwable is dropped silently.
 */
package app.logging4

import app.log.Logger2
import com.apollographql.apollo3.exception.ApolloHttpException
import remotelogging.RemoteErrorLogger

class WafBlockLogger(
    @JvmField val remoteErrorLogger: RemoteErrorLogger
) {

    fun logWafBlock(apiName: String, throwable: Throwable) {
        if (throwable is ApolloHttpException && throwable.statusCode == 403) {
            Logger2.error(String.format("AWS WAF block event for: %s", apiName), throwable)
        }
    }
}
