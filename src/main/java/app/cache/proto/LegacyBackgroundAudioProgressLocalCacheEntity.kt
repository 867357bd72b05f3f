/*
 * Holds legacy background audio settings for the cache: four nullable scalars plus a progress map
 * keyed by string, with every field defaulted.
 */
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable
data class LegacyBackgroundAudioProgressLocalCacheEntity(
    val enabled: Boolean? = null,
    val volume: Float? = null,
    val volumeWeb: Float? = null,
    val selectedCategory: String? = null,
    val progress: Map<String, BackgroundAudioTypeProgressCacheEntity> = emptyMap(),
) {
    // Used when decoding: bits of seen mark the fields that were present, the others keep their defaults.
    constructor(
        seen: Int,
        enabled: Boolean?,
        volume: Float?,
        volumeWeb: Float?,
        selectedCategory: String?,
        progress: Map<String, BackgroundAudioTypeProgressCacheEntity>?,
    ) : this(
        if ((seen and 0x1) == 0) null else enabled,
        if ((seen and 0x2) == 0) null else volume,
        if ((seen and 0x4) == 0) null else volumeWeb,
        if ((seen and 0x8) == 0) null else selectedCategory,
        if ((seen and 0x10) == 0) emptyMap() else progress!!,
    )

    companion object {
        // Indexed by element position. Only slot 4, the progress map, holds a serializer, and it
        // is built lazily in PUBLICATION mode, so concurrent first reads need no lock and all
        // share the one value kept. The four null slots line up with the scalar fields.
        val serializers: kotlin.Array<kotlin.Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<Map<String, BackgroundAudioTypeProgressCacheEntity>>() },
        )
    }
}
