package app.zenmetro

import app.cache.koin.ObserveKeyBlock
import app.functions2.ParameterizedStatement
import app.util.optional.Empty
import flows.SimpleFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * Caches one shared state per key name, seeded with an empty default and filled by a refresh job.
 */
class MeditationCache {

    val scope = r00.d0_2.c(r00.d0_2.e() + r00.o0_2.a)
    val cachedFlows = ConcurrentHashMap<String, Any>()

    val refreshJobs = ConcurrentHashMap<String, r00.h1_2>()

    val keyIndex = u00.m.c(emptyList<String>())


    fun cacheEntity(key: DataKey, value: u00.h_2<*>) {
        val name = key.name

        // First registration wins; later calls with the same name keep the existing state and
        // ignore the new source.
        if (cachedFlows.containsKey(name)) {
            return
        }

        val state = u00.m.c<Any?>(Empty)

        // The key is registered before the refresh starts, so observers see it and its empty
        // default first.
        registerKey(name, state)

        scheduleRefresh(
            key = key.name,
            value = value,
            delayMillis = 0,
            function = ForwardToTarget(target = state, kind = 2)
        )
    }

    fun cacheList(
        key: DataKey,
        value: u00.h_2<*>,
    ) {
        cacheListWithDelay(key, value, 0)
    }

    fun cacheListWithDelay(
        key: DataKey,
        value: u00.h_2<*>,
        delayMillis: Long
    ) {

        if (cachedFlows.containsKey(key.name)) {
            return
        }

        // Seeded with an empty list so readers get a list before the first refresh arrives.
        val state = u00.m.c<Any?>(emptyList<String>())
        registerKey(key.name, state)

        scheduleRefresh(
            key = key.name,
            value = value,
            delayMillis = delayMillis,
            function = ForwardToTarget(target = state, kind = 1)
        )
    }

    fun cacheSet(
        key: DataKey,
        value: u00.h_2<*>,
    ) = cacheSetWithDelay(key, value, 0)

    fun cacheSetWithDelay(
        key: DataKey,
        value: u00.h_2<*>,
        delayMillis: Long
    ) {
        val name = key.name

        if (cachedFlows.containsKey(name)) {
            return
        }

        // Seeded with an empty map, matching the map cast in the forwarding callback.
        val state = u00.m.c<Any?>(emptyMap<Any?, Any?>())
        registerKey(name, state)

        scheduleRefresh(
            key = name,
            value = value,
            delayMillis = delayMillis,
            function = ForwardToTarget(target = state, kind = 0)
        )
    }

    // Stores the flow and prepends its key to the published key list
    fun registerKey(key: String, flow: u00.r1_2<*>) {
        val list = listOf(key)
        val keys = keyIndex
        // Newest key goes first; for a list of [a, b], registering c publishes [c, a, b].
        val merged = (list + keys.value).toList()

        cachedFlows[key] = flow

        keys.l(merged)
    }

    // Cancels any running job for the key before launching a new one
    fun scheduleRefresh(
        key: String,
        value: u00.h_2<*>,
        delayMillis: Long,
        function: (Any?) -> Unit,
    ) {
        // Only one refresh job runs per key; the old one is cancelled before its slot is reused.
        refreshJobs[key]?.t(null)

        refreshJobs[key] = r00.d0_2.A(
            scope, null, null, ParameterizedStatement(
                value, delayMillis, function, null, 2
            ), 3
        )
    }

    fun getEntityOrDefault(key: DataKey, default: u00.h_2<*>): u00.h_2<*> {
        cacheEntity(key, default)

        // Falls back to a fresh flow holding Empty when the stored value is not of the expected
        // flow type.
        return cachedFlows.get(key.name) as? u00.y0_2<*>
            ?: SimpleFlow(16, Empty)

    }

    fun getListOrDefault(
        key: DataKey,
        default: u00.h_2<*>,
    ): u00.h_2<*> {
        cacheList(key, default)

        return cachedFlows.get(key.name) as? u00.y0_2<*>
            ?: SimpleFlow(
                16,
                emptyList<String>()
            )

    }
    fun getSetOrDefault(key: DataKey, default: u00.h_2<*>): u00.h_2<*> {
        cacheSet(key, default)

        return cachedFlows.get(key.name) as? u00.y0_2<*>
            ?: SimpleFlow(
                16,
                emptyMap<Any?, Any?>()
            )
    }

    fun observeKey(key: DataKey): SimpleFlow {
        return SimpleFlow(ObserveKeyBlock(1, this, key, null))
    }

}
