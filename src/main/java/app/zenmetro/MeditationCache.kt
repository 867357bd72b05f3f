/*
 * Caches one Kotlin flow per DataKey name as a MutableStateFlow, fed by a coroutine launched in an
 * IO scope. cacheEntity, cacheList and cacheSet register a name once, seeding Empty, an empty list
 * or an empty map, and ignore later calls for that name. register instead replaces an existing
 * name's source. scheduleRefresh cancels the name's earlier job and collects the source into the
 * state after a delay. The getXOrDefault methods cache their default only for a new name and
 * return the stored state, and keyIndex publishes registered names, newest first, for observe and
 * observeKey to wait on.
 */
package app.zenmetro

import app.util.optional.Empty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class MeditationCache {

    /**
     * SupervisorJob keeps one failing refresh job from cancelling the jobs of other keys.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val cachedFlows = ConcurrentHashMap<String, Any>()

    /**
     * Holds at most one collecting job per name. scheduleRefresh cancels the old job before it
     * stores the new one.
     */
    val refreshJobs = ConcurrentHashMap<String, Job>()

    val keyIndex = MutableStateFlow(emptyList<String>())


    fun cacheEntity(key: DataKey, value: Flow<*>) {
        val name = key.name

        // The first source wins: a second call for the same name keeps the existing state and job.
        if (cachedFlows.containsKey(name)) {
            return
        }

        // Seeding with Empty gives collectors a value before the source emits.
        val state = MutableStateFlow<Any?>(Empty)

        // Registering before scheduling puts the state in cachedFlows before getEntityOrDefault
        // reads it back.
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
        value: Flow<*>,
    ) {
        cacheListWithDelay(key, value, 0)
    }

    fun cacheListWithDelay(
        key: DataKey,
        value: Flow<*>,
        delayMillis: Long
    ) {

        if (cachedFlows.containsKey(key.name)) {
            return
        }

        // Seeded with an empty list. delayMillis postpones only the source, not the registration.
        val state = MutableStateFlow<Any?>(emptyList<String>())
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
        value: Flow<*>,
    ) = cacheSetWithDelay(key, value, 0)

    fun cacheSetWithDelay(
        key: DataKey,
        value: Flow<*>,
        delayMillis: Long
    ) {
        val name = key.name

        if (cachedFlows.containsKey(name)) {
            return
        }

        val state = MutableStateFlow<Any?>(emptyMap<Any?, Any?>())
        registerKey(name, state)

        scheduleRefresh(
            key = name,
            value = value,
            delayMillis = delayMillis,
            function = ForwardToTarget(target = state, kind = 0)
        )
    }

    // Stores the flow and prepends its key to the published key list
    fun registerKey(key: String, flow: MutableStateFlow<*>) {
        val list = listOf(key)
        val keys = keyIndex
        // The flow is stored before the index is updated, so an observer woken by the new name
        // finds it in cachedFlows.
        cachedFlows[key] = flow

        // New names go first: registering a and then b yields [b, a].
        keys.update { current -> (list + current).toList() }
    }

    // Cancels any running job for the key before launching a new one
    fun scheduleRefresh(
        key: String,
        value: Flow<*>,
        delayMillis: Long,
        function: (Any?) -> Unit,
    ) {
        refreshJobs[key]?.cancel(null)

        refreshJobs[key] = scope.launch {
            // delay(0) returns at once, so cacheList and cacheSet start collecting without
            // waiting.
            delay(delayMillis)
            value.collect { function(it) }
        }
    }

    fun getEntityOrDefault(key: DataKey, default: Flow<*>): Flow<*> {
        cacheEntity(key, default)

        // Returns the stored state, so every caller shares one latest value instead of collecting
        // default again.
        return cachedFlows.get(key.name) as? StateFlow<*>
            ?: flowOf(Empty)

    }

    fun getListOrDefault(
        key: DataKey,
        default: Flow<*>,
    ): Flow<*> {
        cacheList(key, default)

        return cachedFlows.get(key.name) as? StateFlow<*>
            ?: flowOf(emptyList<String>()
            )

    }
    fun getSetOrDefault(key: DataKey, default: Flow<*>): Flow<*> {
        cacheSet(key, default)

        return cachedFlows.get(key.name) as? StateFlow<*>
            ?: flowOf(emptyMap<Any?, Any?>()
            )
    }

    /**
     * Makes [source] the key's source, replacing the one registered before (unlike cacheList, which
     * keeps the first); the key's state follows it after [delayMillis].
     */
    @Suppress("UNCHECKED_CAST")
    fun register(key: DataKey, source: Flow<*>, delayMillis: Long) {
        // An existing state is kept, so its collectors stay attached. A new name gets an
        // empty-list state.
        val state = cachedFlows[key.name] as? MutableStateFlow<Any?>
            ?: MutableStateFlow<Any?>(emptyList<Any>()).also { registerKey(key.name, it) }
        // scheduleRefresh cancels the previous source's job, so only the newest source writes the
        // state.
        scheduleRefresh(key.name, source, delayMillis) { state.value = it }
    }

    /** Registers a source built from other keys of this cache. */
    fun registerDerived(key: DataKey, source: Flow<*>, delayMillis: Long) = register(key, source, delayMillis)

    /** The key's cached state, or [default] cached under the key when nothing is registered yet. */
    @Suppress("UNCHECKED_CAST")
    fun <T> cached(key: DataKey, default: Flow<T>): Flow<T> = getListOrDefault(key, default) as Flow<T>

    /** Follows the key's cached state once the key is registered. */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> observe(key: DataKey): Flow<T> =
        keyIndex
            .filter { it.contains(key.name) }
            .take(1)
            .flatMapLatest { cachedFlows[key.name] as StateFlow<T> }

    // Emits once the key is in the published key list, then follows the key's cached map flow
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeKey(key: DataKey): Flow<*> {
        // If the name was registered as a list or an entity, getSetOrDefault returns early and
        // hands back that state unchanged.
        return keyIndex
            .filter { it.contains(key.name) }
            .take(1)
            .flatMapLatest { getSetOrDefault(key, flowOf(emptyMap<Any?, Any?>())) }
    }

}
