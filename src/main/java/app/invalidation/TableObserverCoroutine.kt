/*
 * Coroutine helpers: one reveals a row in two timed steps and clears its pending removal, and the
 * other passes table invalidations to a collector while an observer is registered.
 */
package app.invalidation

import androidx.glance.appwidget.protobuf.a1_2
import app.playlist3.SessionRowViewItem
import androidx.compose.runtime.MutableState
import coroutines.delay
import coroutines.withContext
import flow.FlowCollector
import kotlin.jvm.internal.l0_2
import tracking.EmptyResult
import tracking.InvalidationCollector

/**
 * Sets showMap2 after 10 ms and showMap 50 ms later, then drops the row's effectiveId from
 * toBeRemoved.
 */
internal suspend fun showWhenReady(
    isCastable: Boolean,
    toBeRemoved: MutableSet<String>,
    result: SessionRowViewItem,
    showMap2: MutableState<Boolean>,
    showMap: MutableState<Boolean>
) {
    if (!isCastable) return
    // Once showMap2 is set, a later call returns at once and does not restart the sequence.
    if (showMap2.value) return

    delay(10)
    showMap2.value = true
    delay(50)
    showMap.value = true
    toBeRemoved.remove(result.effectiveId)
}

// Registers the observed tables, syncs the triggers when needed and then forwards
// invalidations to the collector; the observer is unregistered when collecting ends.
internal suspend fun observeTables(
    result: EmptyResult,
    flowCollector: FlowCollector<Any>,
    flowObserver: Boolean,
    tables: Array<String>,
    tableIds: IntArray
) {
    // Triggers are updated only when addObserver reports true.
    if (result.observedTables.addObserver(tableIds)) {
        val context = a1_2.Y(result.database, false)
        withContext(context) { result.updateTriggers() }
    }
    try {
        val lastState = l0_2(0)
        result.invalidations.collect(InvalidationCollector(lastState, flowObserver, flowCollector, tables, tableIds))
    } finally {
        // This runs even when collection fails or is cancelled, so the registration added above is
        // undone.
        result.observedTables.removeObserver(tableIds)
    }
}
