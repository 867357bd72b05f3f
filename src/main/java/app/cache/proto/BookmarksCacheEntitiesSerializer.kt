/*
 * Converts the bookmarks cache entity, a single list of BookmarkCacheType values, to and from
 * kotlinx serialization structures. Both directions get the list serializer from
 * BookmarksCacheEntities.bookmarksSerializers. deserialize also hands the entity a bitmask that
 * records which elements arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object BookmarksCacheEntitiesSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.cache.proto.BookmarksCacheEntities> {
    /**
     * There is one optional element, and its pushAnnotation gives it protobuf number 1.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.BookmarksCacheEntities", this, 1).apply {
            addElement("bookmarks", true)
            pushAnnotation(ProtoNumberAnnotation(1, 4))
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(BookmarksCacheEntities.bookmarksSerializers[0].value)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.cache.proto.BookmarksCacheEntities {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = BookmarksCacheEntities.bookmarksSerializers
        var decoding = true
        // one bit per element that was present in the input
        var seen = 0
        var bookmarks: kotlin.collections.List<app.cache.proto.BookmarkCacheType>? = null
        while (decoding) {
            // The loop runs until decodeElementIndex returns -1. Any index other than 0 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> decoding = false
                0 -> {
                    // The list read so far is passed back in as previousValue, which a format may
                    // use to merge repeated occurrences. If the element never arrives, bookmarks
                    // stays null.
                    bookmarks = input.decodeSerializableElement(desc, 0, serializers[0].value, bookmarks) as kotlin.collections.List<app.cache.proto.BookmarkCacheType>?
                    seen = seen or 1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return BookmarksCacheEntities(bookmarks, seen)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.cache.proto.BookmarksCacheEntities) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val serializers = BookmarksCacheEntities.bookmarksSerializers
        // An empty list is skipped unless defaults are requested. With defaults off, an empty
        // bookmarks list writes nothing and reads back with seen = 0.
        if ((output.shouldEncodeElementDefault(desc, 0)) || ((value.bookmarks) != (kotlin.collections.emptyList<app.cache.proto.BookmarkCacheType>()))) {
            output.encodeSerializableElement(desc, 0, serializers[0].value, value.bookmarks)
        }
        output.endStructure(desc)
    }
}
