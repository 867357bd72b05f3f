/*
 * Implements PerformanceMonitor with Firebase Performance traces held in a map keyed by
 * TraceId.id. startTrace creates and starts one trace per id, and stopTrace ends it.
 * startTracesForLoggedInUser calls startTrace only once AuthCache reports a cached user. That
 * method and clearAll share a single subscription handle.
 */
package org.quasania.android.analytics.performance

import cc.AuthCache
import com.google.firebase.perf.metrics.Trace
import cq.AppLog
import m7.Disposable
import V5.FirebasePerformance

internal class PerformanceMonitorImpl(
    private val authCache: AuthCache
) : PerformanceMonitor {
    private val firebasePerformance = FirebasePerformance.getInstance()

    private val traces: MutableMap<String, Trace> = mutableMapOf()

    private var disposable: Disposable? = null

    override fun clearAll() {
        // Cancels any pending auth check, so no traces start after clearing.
        disposable?.dispose()
        traces.clear()
    }

    override fun startTrace(items: List<PerformanceMonitor.TraceId>) {
        for (item in items) {
            val trace = firebasePerformance.newTrace(item.id)
            traces[item.id] = trace
            trace.start()
        }
    }

    override fun startTracesForLoggedInUser(traces: List<PerformanceMonitor.TraceId>) {
        // Drops any earlier pending auth check, so only the latest request can start traces.
        disposable?.dispose()
        authCache.isCached()
            .subscribe(
                { isCached ->
                    if (isCached) {
                        startTrace(traces)
                    }
                },
                { e ->
                    AppLog.e(e)
                }
            )
            .apply {
                disposable = this
            }
    }

    override fun stopTrace(key: PerformanceMonitor.TraceId) {
        traces[key.id]?.stop()
        // Removing after stopping makes a second stopTrace for the same key do nothing.
        traces.remove(key.id)
    }
}
