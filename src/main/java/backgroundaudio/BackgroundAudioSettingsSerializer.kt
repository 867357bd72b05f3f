package backgroundaudio

import androidx.datastore.core.Serializer
import app.cache.proto.BackgroundAudioSettingsCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the background audio settings cache; an empty store reads as a default BackgroundAudioSettingsCacheEntity.
 */
object BackgroundAudioSettingsSerializer : Serializer<Any> by ProtoDataStoreSerializer(BackgroundAudioSettingsCacheEntity(), BackgroundAudioSettingsCacheEntity.serializer())
