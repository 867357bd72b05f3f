package com.google.firebase.perf.metrics

import timber.log.Timber

/**
 * Stand-in for Firebase Performance's trace (firebase-perf is not served here): a named timer
 * that logs how long it ran between start() and stop(), and reports nothing to a back end.
 */
class Trace(val name: String) {
    private var startedAt = 0L

    fun start() {
        startedAt = System.nanoTime()
    }

    fun stop() {
        if (startedAt != 0L) {
            Timber.d("Trace %s: %d ms", name, (System.nanoTime() - startedAt) / 1_000_000)
            startedAt = 0L
        }
    }
}
