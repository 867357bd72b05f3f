/*
 * Keeps one running performance trace per screen id in a concurrent map, starting, stopping and
 * dropping them as screens come and go.
 */
package app.cache.trace

import com.google.firebase.perf.metrics.Trace
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.android.cache.auth.AuthCacheImpl
import java.util.concurrent.ConcurrentHashMap

class TraceCache(val authCache: AuthCacheImpl) {

    private val traces = ConcurrentHashMap<String, Trace>()
    var pendingJob: Disposable? = null

    fun startTraces(items: List<AnalyticsScreen>) {
        items.forEach(::startTrace)
    }

    fun startTrace(item: AnalyticsScreen) {
        val key = item.id
        // A repeated start for the same id stops the old trace first, so only the newest one keeps
        // running.
        traces[key]?.stop()
        val trace = Trace(key)
        traces[key] = trace
        trace.start()
    }

    fun stopTrace(key: AnalyticsScreen) {
        traces.remove(key.id)?.stop()
    }

    fun removeCachedItems(candidates: List<AnalyticsScreen>) {
        val list = ArrayList<AnalyticsScreen>()
        candidates.forEach { if (traces.containsKey(it.id)) list.add(it) }
        list.forEach(::removeItem)
    }

    fun removeItem(key: AnalyticsScreen) {
        // Drops the trace without calling stop, unlike stopTrace.
        traces.remove(key.id)
    }

    fun removeAllExcept(keep: List<AnalyticsScreen>) {
        pendingJob?.dispose()
        // Retaining on the key view drops every entry whose id is not in keep.
        traces.keys.retainAll(keep.mapTo(LinkedHashSet()) { it.id })
    }
}
