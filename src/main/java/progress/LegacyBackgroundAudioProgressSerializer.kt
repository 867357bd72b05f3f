/*
 * DataStore serializer of the legacy background audio progress cache, delegating to
 * ProtoDataStoreSerializer; an empty store reads as a default entity.
 */
package progress

import androidx.datastore.core.Serializer
import app.cache.proto.LegacyBackgroundAudioProgressLocalCacheEntity
import app.cache3.ProtoDataStoreSerializer

object LegacyBackgroundAudioProgressSerializer : Serializer<Any> by
    ProtoDataStoreSerializer(LegacyBackgroundAudioProgressLocalCacheEntity(), LegacyBackgroundAudioProgressLocalCacheEntity.serializer())
