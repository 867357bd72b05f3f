package app.mapper

import androidx.datastore.core.Serializer
import app.cache.proto.PlaybackSpeedCacheEntity
import app.cache3.ProtoDataStoreSerializer

/** The playback speed store's serializer (PlaybackSpeedCacheDataStore's default). */
object DomainMapper : Serializer<Any> by ProtoDataStoreSerializer(PlaybackSpeedCacheEntity(), PlaybackSpeedCacheEntity.serializer())
