/*
 * Serializes ScheduledNotificationCacheEntity as a structure of two elements: a String id, and a
 * NotificationDetailsCacheEntity handled by ScheduledNotificationDetailsSerializer. Decoding
 * starts from an empty id and a default-constructed details object and overwrites only the
 * elements it finds, so missing input yields those defaults. Encoding skips each element equal to
 * the same defaults unless the format requests defaults. A round trip therefore keeps values only
 * while both sides use identical defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ScheduledNotificationCacheEntitySerializer :
    GeneratedSerializer<ScheduledNotificationCacheEntity> {
    /**
     * Both elements are optional and tagged in order. Each pushAnnotation applies to the element
     * added just before it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.ScheduledNotificationCacheEntity", this, 2).apply {
            addElement("id", true)
            pushAnnotation(ProtoNumberAnnotation(1, 20))
            addElement("details", true)
            pushAnnotation(ProtoNumberAnnotation(2, 20))
        }

    /**
     * The array order must match the descriptor indices: 0 is the String id and 1 is the details.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), ScheduledNotificationDetailsSerializer)

    override fun deserialize(decoder: Decoder): ScheduledNotificationCacheEntity {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // An empty id is the default that serialize compares against, so an id missing from input
        // decodes to "".
        var id: String = ""
        // serialize compares value.details with a freshly built NotificationDetailsCacheEntity()
        // by equals. This start value must stay equal to that object, or omitted details would
        // decode differently.
        var details: NotificationDetailsCacheEntity = NotificationDetailsCacheEntity()
        var shouldDecode = true
        while (shouldDecode) {
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> id = composite.decodeStringElement(descriptor, 0)
                1 -> details = composite.decodeSerializableElement(
                    descriptor,
                    1,
                    ScheduledNotificationDetailsSerializer,
                    details,
                ) as NotificationDetailsCacheEntity
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return ScheduledNotificationCacheEntity(
            id = id,
            details = details,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ScheduledNotificationCacheEntity,
    ) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Example: with defaults not forced, an id of "" is not written and decodes back to the
        // empty start value; "abc" is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            composite.encodeStringElement(descriptor, 0, value.id)
        }
        // Builds a new default object on each call and compares with equals, so only details equal
        // to that default are skipped.
        if (composite.shouldEncodeElementDefault(descriptor, 1) ||
            value.details != NotificationDetailsCacheEntity()
        ) {
            composite.encodeSerializableElement(
                descriptor,
                1,
                ScheduledNotificationDetailsSerializer,
                value.details,
            )
        }
        composite.endStructure(descriptor)
    }
}
