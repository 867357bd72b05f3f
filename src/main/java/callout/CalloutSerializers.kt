package callout

import androidx.datastore.core.Serializer
import app.cache.proto.CalloutSettingsCacheEntities
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the callout settings cache; an empty store reads as no callout
 * settings.
 */
object CalloutSerializers : Serializer<Any> by ProtoDataStoreSerializer(
    CalloutSettingsCacheEntities(),
    CalloutSettingsCacheEntities.serializer(),
)
