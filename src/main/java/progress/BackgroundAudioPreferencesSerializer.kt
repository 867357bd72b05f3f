/*
 * DataStore serializer of the background audio preferences, delegating to
 * ProtoDataStoreSerializer; an empty store reads as a default entity.
 */
package progress

import androidx.datastore.core.Serializer
import app.cache.proto.BackgroundAudioPreferencesCacheEntity
import app.cache3.ProtoDataStoreSerializer

object BackgroundAudioPreferencesSerializer :
    Serializer<Any> by ProtoDataStoreSerializer(BackgroundAudioPreferencesCacheEntity(), BackgroundAudioPreferencesCacheEntity.serializer())
