package app.saveable

import app.net2.HttpRequestHelper
import util.collections.ValueMap

/**
 * Implementation of [StateRegistry] which keeps the restored values and the value providers
 * registered through [registerProvider]. [performAllSaves] collects the values to save.
 *
 * @param restoredValues The restored values, handed out by [consumeRestored].
 * @param canBeSavedPredicate The predicate that decides whether a value can be saved.
 */
internal class SaveableStateRegistryImpl(
    restoredValues: Map<String, List<Any?>>?,
    private val canBeSavedPredicate: (Any) -> Boolean
) : StateRegistry {
    /**
     * An empty map is stored as null so later lookups skip it. Entries are copied, so removals
     * never touch the caller's map.
     */
    private val restoredValues: ValueMap<String, List<Any?>>? = restoredValues?.takeIf { it.isNotEmpty() }
        ?.let { ValueMap<String, List<Any?>>(it.size).apply { it.forEach { entry -> put(entry.key, entry.value) } } }

    private var valueProviders: ValueMap<String, MutableList<() -> Any?>>? = null

    override fun consumeRestored(key: String): Any? {
        // The list is removed before the rest is put back, so each item is handed out once. For
        // example, [a, b] returns a and leaves [b].
        val list = restoredValues?.remove(key)
        return if (list != null && list.isNotEmpty()) { // does the list exist and have items?
            if (list.size > 1 && restoredValues != null) { // do we need to remove the first one (fifo)?
                val queue = list.subList(1, list.size)
                restoredValues[key] = queue
            }

            list[0] // return the first restored item
        } else {
            null // nothing left to restore
        }
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): RegistryEntry {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        // The provider map is created on first registration, and several providers may share one
        // key.
        val providerList = (valueProviders ?: ValueMap<String, MutableList<() -> Any?>>().also { valueProviders = it })
            .getOrPut(key) { mutableListOf() }
        providerList.add(valueProvider)
        return HttpRequestHelper(valueProviders!!, key, valueProvider, 8)
    }

    override fun canBeSaved(value: Any) = canBeSavedPredicate(value)

    override fun performAllSaves(): Map<String, List<Any?>> {
        val localRestoredValues = restoredValues
        val localValueProviders = valueProviders
        if (localRestoredValues == null && localValueProviders == null) return emptyMap()
        val result = HashMap<String, List<Any?>>(
            (localRestoredValues?.size ?: 0) + (localValueProviders?.size ?: 0)
        )
        // Restored values that were never consumed are saved again. Provider results then
        // overwrite any entry with the same key.
        localRestoredValues?.forEachIn { key, value -> result.put(key, value) }
        localValueProviders?.forEachIn { key, list ->
            if (list.size == 1) {
                val value = list[0]()
                // A lone provider returning null saves nothing for its key. In lists, nulls keep
                // their slot so positions match the restore order.
                if (value != null) {
                    check(canBeSaved(value)) { value.canNotSaveMessage() }
                    result[key] = listOf(value)
                }
            } else {
                result[key] = MutableList(list.size) { index ->
                    list[index]()?.also { check(canBeSaved(it)) { it.canNotSaveMessage() } }
                }
            }
        }
        return result
    }
}
