package elvelix

import androidx.datastore.core.Serializer
import app.cache.proto.ElveLixCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the extended daily settings cache; an empty store reads as a default ElveLixCacheEntity.
 */
object ExtendedDailySerializers : Serializer<Any> by ProtoDataStoreSerializer(ElveLixCacheEntity(), ElveLixCacheEntity.serializer())
