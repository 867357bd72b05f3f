package network

import app.logging4.WafBlockLogger
import io.reactivex.rxjava3.core.Single

/**
 * Logs a call that the AWS WAF blocked (an HTTP 403) under the API's name; the error still reaches
 * the subscriber.
 */
fun <T : Any> Single<T>.handleWafBlock(wafBlockLogger: WafBlockLogger, apiName: String): Single<T> =
    doOnError { wafBlockLogger.logWafBlock(apiName, it) }
