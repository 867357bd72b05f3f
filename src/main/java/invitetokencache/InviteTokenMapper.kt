package invitetokencache

import androidx.datastore.core.Serializer
import app.cache.proto.InviteCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the invite token cache; an empty store reads as a default InviteCacheEntity.
 */
object InviteTokenMapper : Serializer<Any> by ProtoDataStoreSerializer(InviteCacheEntity(), InviteCacheEntity.serializer())
