package app.cache.proto

import app.ui5.SerializerInit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CalloutSettingsCacheEntities(
    val entities: List<CalloutSettingsEntityCache> = emptyList(),
) {
    // Used when decoding: bit 0 of seen tells whether entities was present, else the default is kept.
    constructor(entities: List<CalloutSettingsEntityCache>?, seen: Int) : this(
        if ((seen and 1) == 0) emptyList() else entities!!,
    )

    companion object {
        // Slot 0 holds the lazily built serializer for the entities list.
        val serializers: Array<out kotlin.Lazy<KSerializer<*>>> =
            arrayOf<kotlin.Lazy<KSerializer<*>>>(
                lazy<KSerializer<*>>(LazyThreadSafetyMode.PUBLICATION, SerializerInit(28)),
            )
    }
}
