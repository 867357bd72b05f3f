package mylistprefs

import androidx.datastore.core.Serializer
import app.cache.proto.MyListPreferencesCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the My List preferences cache; an empty store reads as a default MyListPreferencesCacheEntity.
 */
object MyListPreferencesSerializer : Serializer<Any> by ProtoDataStoreSerializer(MyListPreferencesCacheEntity(), MyListPreferencesCacheEntity.serializer())
