package app.database.queries

import app.http.response.HttpResponseContainer
import coroutine2.TrackItem

/**
 * Proceeds with the next step of the chain. If that step fails, a description of the failure
 * is written to the log writer attached to the item (or to a newly opened one), and the failure
 * is rethrown.
 */
class ErrorReportCoroutine(
    private val skipReport: Boolean,
    private val reportMode: AuthModeKey,
    private val reporterConfig: ComposerHolder,
) {
    /**
     * Reporting is skipped entirely when disabled, when the mode is NONE, or when the item carries
     * the no-report attribute; in those cases the chain is not proceeded here at all.
     */
    suspend operator fun invoke(scope: TagAdapter, item: TrackItem) {
        if (skipReport) return

        if (reportMode == AuthModeKey.NONE) return
        if (item.attributes.contains(AnchorSelector.noReportKey)) return

        try {
            scope.chain.proceed() as HttpResponseContainer
        } catch (e: Throwable) {
            val sb = StringBuilder()
            // A writer already attached to the item is reused; otherwise one is opened from the
            // reporter config. Either way it is closed after this single report, before the
            // failure is rethrown.
            val logCallbackObj = item.attributes[AnchorSelector.logWriterKey]
            val callback = if (logCallbackObj != null) {
                logCallbackObj as CacheOwner
            } else {
                val reportWriter = CacheOwner(reporterConfig)
                reportWriter.open()
                reportWriter
            }
            AnchorSelector.appendException(reportMode, sb, item.target(), e)
            val report = sb.toString()
            callback.write(report)
            callback.close()
            throw e
        }
    }
}
