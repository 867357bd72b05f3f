/*
 * Holds a default-empty list of progress items and a lazily built serializer for that list.
 */
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class UpdateUserProgressCacheEntity(
    val entries: List<UpdateUserProgressItemCacheEntity> = emptyList(),
) {
    companion object {
        /**
         * PUBLICATION mode lets racing threads build the serializer concurrently, but the first
         * stored result is the one kept.
         */
        val lazySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(mode = LazyThreadSafetyMode.PUBLICATION) { ListSerializer(UpdateUserProgressItemCacheEntity.serializer()) }
        )
    }
}
