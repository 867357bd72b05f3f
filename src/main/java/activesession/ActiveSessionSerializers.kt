package activesession

import androidx.datastore.core.Serializer
import app.cache.proto.ActiveSessionCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the active session cache; an empty store reads as a default ActiveSessionCacheEntity.
 */
object ActiveSessionSerializers : Serializer<Any> by ProtoDataStoreSerializer(ActiveSessionCacheEntity(), ActiveSessionCacheEntity.serializer())
