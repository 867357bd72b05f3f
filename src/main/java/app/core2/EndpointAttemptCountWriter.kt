/*
 * Sets one endpoint's count in a persisted JSON map of string keys to long values by reading the
 * whole map, changing one entry and writing it back inside `a.withLock`. Reads and writes both
 * reject keys whose type is not MAP. Failures are logged rather than thrown, and become an empty
 * map or a skipped write.
 */
package app.core2

import com.braze.enums.DataStoreKey
import com.braze.enums.DataStoreValueType
import com.braze.storage.DataStoreProvider
import com.braze.storage.e_2
import com.braze.support.BrazeLogger
import com.braze.support.DataStoreUtils
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Stores the attempt count of an endpoint in the persisted attempt count map while holding the storage lock. */
internal suspend fun e_2.writeEndpointAttemptCount(endpoint: String, initialCount: Long) {
    val key = DataStoreKey.ENDPOINT_ATTEMPT_COUNT_MAP
    // The lock spans the read, change and write, so two concurrent updates cannot both read the
    // old map and drop one entry.
    a.withLock {
        var counts = readEndpointAttemptCounts(key)
        // An existing entry is replaced, so {"x":3} with endpoint "x" and count 1 becomes {"x":1}.
        counts[endpoint] = initialCount
        writeEndpointAttemptCounts(key, counts)
    }
}

private fun e_2.readEndpointAttemptCounts(key: DataStoreKey): MutableMap<String, Long> =
    if (key.type != DataStoreValueType.MAP) {
        BrazeLogger.brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E) { "Cannot read $key as a map" }
        mutableMapOf()
    } else {
        // A blank stored string, a failed cast or a parse error each yield an empty map, so the
        // next write replaces the stored counts.
        try {
            (readData(key, "") as String).takeIf { it.isNotBlank() }
                ?.let { json ->
                    DataStoreUtils.jsonStringToStringMap<Long>(json).toMutableMap()
                }
                ?: mutableMapOf()
        } catch (e2: Exception) {
            BrazeLogger.brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E, e2) { "Failed to read map for $key" }
            mutableMapOf()
        }
    }

private fun e_2.writeEndpointAttemptCounts(key: DataStoreKey, counts: MutableMap<String, Long>) {
    if (key.type != DataStoreValueType.MAP) {
        BrazeLogger.brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E) { "Cannot write $key as a map" }
        return
    }
    try {
        // Falls back to an empty JSON object when the map cannot be serialized
        val json = try {
            Json.encodeToString(MapSerializer(String.serializer(), Long.serializer()), counts)
        } catch (e: Exception) {
            with(BrazeLogger) {
                DataStoreUtils.brazelog(BrazeLogger.Priority.E, e) { "Failed to serialize map to JSON" }
            }
            "{}"
        }
        // After a serialization failure this writes "{}", which erases every stored count.
        writeData(key, json)
    } catch (e: Exception) {
        BrazeLogger.brazelog(DataStoreProvider.TAG, BrazeLogger.Priority.E, e) { "Failed to write map for $key" }
    }
}
