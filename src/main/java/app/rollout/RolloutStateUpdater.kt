/*
 * Turns rollout assignments into RolloutAssignmentRecord values and writes them to the user
 * metadata's rollout state store. Only when the store reports a change is a snapshot dispatched to
 * be sent to analytics.
 */
package app.rollout

import android.util.Log
import app.sort.UserMetadata
import app.rollout.state.RolloutsState
import analytics4.RolloutAssignmentRecord

internal class RolloutStateUpdater(private val userMetadata: UserMetadata) {
    fun updateRolloutsState(rolloutsState: RolloutsState) {
        val rolloutAssignments = rolloutsState.rolloutAssignments.map {
            with(it) {
                RolloutAssignmentRecord(
                        _rolloutId = rolloutId,
                        _parameterKey = parameterKey,
                        // Parameter values are cut to at most 256 characters.
                        _parameterValue = if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue,
                        _variantId = variantId,
                        _templateVersion = templateVersion
                )
            }
        }

        // Update the store and dispatch its snapshot while holding the store's lock.
        synchronized(userMetadata.rolloutStateStore) {
            val rolloutAssignmentsUpdated = userMetadata.rolloutStateStore.update(rolloutAssignments)
            if (rolloutAssignmentsUpdated) {
                // The snapshot is taken inside the lock, so the dispatched task carries the state
                // from this update even though it runs later on the dispatcher.
                val snapshot = userMetadata.rolloutStateStore.snapshot()
                userMetadata.dispatchHost.dispatcher.dispatch {
                    sendRolloutsStateToAnalytics(userMetadata, snapshot)
                }
            }
        }
        // The debug line is written only when DEBUG logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
