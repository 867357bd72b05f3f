package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.cache.proto.TrendsTeacherEntry as TeachersEntityCache

@Serializable
data class TrendsTeachersCacheEntity(val teachers: List<TeachersEntityCache> = emptyList()) {
    // Used when decoding: bit 0 of seen tells whether teachers was present, else the default is kept.
    constructor(teachers: List<TeachersEntityCache>?, seen: Int) : this(
        if ((seen and 1) == 0) emptyList() else teachers!!,
    )

    companion object {
        // Slot 0 supplies the list serializer for teachers and is created on first use.
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TeachersEntityCache.serializer()) },
        )
    }
}
