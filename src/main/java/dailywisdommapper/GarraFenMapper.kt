package dailywisdommapper

import androidx.datastore.core.Serializer
import app.cache.proto.GarraFenPreferencesCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * Holds the DataStore serializer of the GarraFen preferences cache; an empty store reads as a default
 * GarraFenPreferencesCacheEntity.
 */
object GarraFenMapper {
    @JvmField
    val DEFAULT: Serializer<Any> = ProtoDataStoreSerializer(GarraFenPreferencesCacheEntity(), GarraFenPreferencesCacheEntity.serializer())
}
