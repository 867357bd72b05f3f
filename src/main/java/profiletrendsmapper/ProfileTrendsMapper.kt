package profiletrendsmapper

import androidx.datastore.core.Serializer
import app.cache.proto.ProfileTrendsCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * Holds the DataStore serializer of the profile trends cache; an empty store reads as a default
 * ProfileTrendsCacheEntity.
 */
object ProfileTrendsMapper {
    @JvmField
    val DEFAULT: Serializer<Any> = ProtoDataStoreSerializer(ProfileTrendsCacheEntity(), ProfileTrendsCacheEntity.serializer())
}
