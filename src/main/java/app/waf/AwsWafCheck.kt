package app.waf

import app.logging4.WafBlockLogger
import io.reactivex.rxjava3.core.Single

/** Passes [source] on; a failure of the call named [apiName] is first shown to [logger] (it logs AWS WAF blocks). */
fun <T : Any> checkAwsWaf(source: Single<T>, logger: WafBlockLogger, apiName: String): Single<T> =
    source.doOnError { logger.logWafBlock(apiName, it) }
