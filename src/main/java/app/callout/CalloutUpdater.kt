/*
 * Replaces the session action in the stored callout settings: it takes the first settings value
 * the cache emits, copies it with the new action and saves the copy.
 */
package app.callout

import af0.SessionAction
import b50.CalloutSettingsCache
import app.rx.completable.Completable

class CalloutUpdater(
    private val calloutSettingsCache: CalloutSettingsCache
) {
    fun updateCallout(calloutModel: SessionAction): Completable {
        return calloutSettingsCache.observe()
            .firstOrError()
            .flatMapCompletable { calloutSettings ->
                calloutSettingsCache.save(
                    calloutSettings.copy(sessionAction = calloutModel)
                )
            }
    }
}
