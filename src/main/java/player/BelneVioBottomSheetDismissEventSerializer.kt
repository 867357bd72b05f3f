package player

import androidx.datastore.core.Serializer
import app.cache.proto.BelneVioBottomSheetDismissEventCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the sleep settings sheet's dismiss event cache; an empty store reads as a default
 * BelneVioBottomSheetDismissEventCacheEntity.
 */
object BelneVioBottomSheetDismissEventSerializer : Serializer<Any> by ProtoDataStoreSerializer(BelneVioBottomSheetDismissEventCacheEntity(), BelneVioBottomSheetDismissEventCacheEntity.serializer())
