/*
 * Converts QuaveViaItem to and from any kotlinx.serialization format by hand, field by field,
 * using a fixed index order 0 to 4: id, title, subtitle, localImagePath, deepLink. The descriptor,
 * childSerializers, deserialize and serialize must all agree on these indices, and reordering one
 * without the others would mix the fields up. localImagePath is the only nullable, optional field:
 * serialize skips it when it is null, and deserialize leaves it null when it is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.quavevia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object QuaveViaItemSerializer : GeneratedSerializer<QuaveViaItem> {
    /**
     * The element indices 0 to 4 declared here are the same ones used by deserialize, serialize
     * and childSerializers.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName = "org.quasania.presentation.features.oswidgets.pinned.QuaveViaItem"
        PluginGeneratedSerialDescriptor(serialName, this, 5).apply {
            addElement("id", isOptional = false)
            addElement("title", isOptional = false)
            addElement("subtitle", isOptional = false)
            addElement("localImagePath", isOptional = true)
            addElement("deepLink", isOptional = false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Index 3 uses the nullable String serializer to match localImagePath; the other four
        // entries are plain strings.
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer.nullable, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): QuaveViaItem {
        @Suppress("NAME_SHADOWING")
        val decoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var localImagePath: String? = null
        var deepLink: String? = null
        while (true) {
            // decodeElementIndex returns -1 once the input has no more elements. A format may
            // deliver elements in any order, so each field is collected into a variable before the
            // item is built.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> id = decoder.decodeStringElement(descriptor, 0)
                1 -> title = decoder.decodeStringElement(descriptor, 1)
                2 -> subtitle = decoder.decodeStringElement(descriptor, 2)
                // The current value is passed as the previous one, and a missing element simply
                // leaves localImagePath null.
                3 -> localImagePath = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), localImagePath)
                4 -> deepLink = decoder.decodeStringElement(descriptor, 4)
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        // The non-null assertions require id, title, subtitle and deepLink to have appeared in the
        // input.
        return QuaveViaItem(
            id!!,
            title!!,
            subtitle!!,
            localImagePath,
            deepLink!!
        )
    }

    override fun serialize(encoder: Encoder, value: QuaveViaItem) {
        @Suppress("NAME_SHADOWING")
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.id)
        encoder.encodeStringElement(descriptor, 1, value.title)
        encoder.encodeStringElement(descriptor, 2, value.subtitle)
        // A null localImagePath is omitted unless the format asks for default values to be
        // written, matching isOptional = true in the descriptor.
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.localImagePath != null) {
            encoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.localImagePath)
        }
        encoder.encodeStringElement(descriptor, 4, value.deepLink)
        encoder.endStructure(descriptor)
    }
}
