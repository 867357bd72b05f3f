package app.logging4

import http.HttpStatusException
import logging.AppLogger
import remotelogging.RemoteErrorLogger

class WafBlockLogger(
    @JvmField val remoteErrorLogger: RemoteErrorLogger
) {

    fun logWafBlock(apiName: String, throwable: Throwable) {
        // Only HTTP 403 status errors are logged; all other throwables are ignored.
        if (throwable is HttpStatusException && throwable.code == 403) {
            AppLogger.logErrorFormat("AWS WAF block event for: %s", throwable, apiName)
        }
    }
}
