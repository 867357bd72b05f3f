/*
 * Converts ScheduledNotificationCacheEntities to and from a structure with one optional element,
 * entities, annotated with its proto number. childSerializers, deserialize and serialize share the
 * lazily built list serializer from the entity companion. The descriptor's element descriptors
 * come from childSerializers because this object is registered as its generated serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ScheduledNotificationCacheEntitiesSerializer :
    GeneratedSerializer<ScheduledNotificationCacheEntities> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.ScheduledNotificationCacheEntities", this, 1).apply {
            addElement("entities", true)
            pushAnnotation(ProtoNumberAnnotation(1, 20))
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ScheduledNotificationCacheEntities.serializers
        return arrayOf(serializers[0].value)
    }

    override fun deserialize(decoder: Decoder): ScheduledNotificationCacheEntities {
        val localDescriptor = descriptor
        val dec = decoder.beginStructure(localDescriptor)
        val serializers = ScheduledNotificationCacheEntities.serializers
        var loop = true
        var i = 0
        var list: List<ScheduledNotificationEntityCache>? = null
        while (loop) {
            when (val elementIndex = dec.decodeElementIndex(localDescriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // Passing the current list lets a merging decoder add to it when entities
                    // appears more than once.
                    list = dec.decodeSerializableElement(localDescriptor, 0, serializers[0].value as KSerializer<List<ScheduledNotificationEntityCache>>, list)
                    i = i or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        dec.endStructure(localDescriptor)
        // A missing entities element leaves list null, so the no-argument constructor supplies the
        // default. Otherwise the decoded list is used as is, even when it is empty.
        return if (list != null) ScheduledNotificationCacheEntities(list) else ScheduledNotificationCacheEntities()
    }

    override fun serialize(encoder: Encoder, value: ScheduledNotificationCacheEntities) {
        val localDescriptor = descriptor
        val enc = encoder.beginStructure(localDescriptor)
        val serializers = ScheduledNotificationCacheEntities.serializers
        // An empty list is skipped unless defaults are requested, and such output decodes back
        // through the default constructor, so the value round-trips. The comparison uses list
        // equality, so any empty list matches.
        if (enc.shouldEncodeElementDefault(localDescriptor, 0) || value.entities != emptyList<ScheduledNotificationEntityCache>()) {
            enc.encodeSerializableElement(localDescriptor, 0, serializers[0].value as KSerializer<List<ScheduledNotificationEntityCache>>, value.entities)
        }
        enc.endStructure(localDescriptor)
    }
}
