/*
 * Converts GalleVanProgressRemoteModel to and from a structured encoding of nine nullable string
 * fields. The descriptor gives the field names in index order, and childSerializers supplies one
 * nullable string serializer for each index. deserialize reads indices until the decoder signals
 * the end, records one presence bit per field, and passes that mask with the values to the model's
 * constructor. serialize runs the model's own write routine between beginStructure and
 * endStructure. Index order must stay aligned across the descriptor, childSerializers, the when
 * branches and the constructor arguments.
 */
package app.network3

import app.codec2.Decoder
import app.codec2.Encoder
import serialization.GeneratedSerializer
import app.codec2.KSerializer
import app.codec2.PluginGeneratedSerialDescriptor
import app.codec2.SerialDescriptor
import serialization.StringObject
import app.codec2.UnknownFieldException
import app.util.context.ContextHelper
import org.quasania.android.remote.GalleVanProgressRemoteModel

object GalleVanProgressRemoteModelSerializer: GeneratedSerializer<GalleVanProgressRemoteModel> {
    /**
     * The order of these calls fixes each field's index: selfTimer is 0 and sleepCompletedDate is
     * 8, matching the decode branches and the bit each branch sets.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.remote.GalleVanProgressRemoteModel", GalleVanProgressRemoteModelSerializer, 9).apply {
        addElement("selfTimer", false)
        addElement("moment", false)
        addElement("quote", false)
        addElement("reflection", false)
        addElement("daily", false)
        addElement("caldeLix", false)
        addElement("reflectionCompletedDate", false)
        addElement("sleep", false)
        addElement("sleepCompletedDate", false)
    }

    /**
     * Returns one nullable string serializer per element, in the descriptor's index order.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        var m = StringObject.INSTANCE
        return arrayOf(
            ContextHelper.nullable(m), // selfTimer
            ContextHelper.nullable(m), // moment
            ContextHelper.nullable(m), // quote
            ContextHelper.nullable(m), // reflection
            ContextHelper.nullable(m), // daily
            ContextHelper.nullable(m), // caldeLix
            ContextHelper.nullable(m), // reflectionCompletedDate
            ContextHelper.nullable(m), // sleep
            ContextHelper.nullable(m), // sleepCompletedDate
        )
    }

    override fun deserialize(decoder: Decoder): GalleVanProgressRemoteModel {
        var compositeDecoder = decoder.beginStructure(this.descriptor)
        var nullable: String? = null
        var nullable2: String? = null
        var nullable3: String? = null
        var nullable4: String? = null
        var nullable5: String? = null
        var nullable6: String? = null
        var nullable7: String? = null
        var nullable8: String? = null
        var nullable9: String? = null
        // Bit mask of the elements present in the input
        var seen = 0
        var booleanElementIndex = true
        while (booleanElementIndex) {
            // The loop stops at -1; any other value is a descriptor index, and indices outside
            // 0..8 throw UnknownFieldException.
            var decodeElementIndex = compositeDecoder.decodeElementIndex(this.descriptor)
            when (decodeElementIndex) {
                -1 -> booleanElementIndex = false
                0 -> {
                    // The value decoded so far is passed in as the previous value; fields that
                    // never appear in the input stay null.
                    nullable = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 0, StringObject.INSTANCE, nullable)
                    seen = seen or 1
                }
                1 -> {
                    nullable2 = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 1, StringObject.INSTANCE, nullable2)
                    seen = seen or 2
                }
                2 -> {
                    nullable3 = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 2, StringObject.INSTANCE, nullable3)
                    seen = seen or 4
                }
                3 -> {
                    nullable4 = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 3, StringObject.INSTANCE, nullable4)
                    seen = seen or 8
                }
                4 -> {
                    nullable5 = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 4, StringObject.INSTANCE, nullable5)
                    seen = seen or 0x10
                }
                5 -> {
                    nullable6 = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 5, StringObject.INSTANCE, nullable6)
                    seen = seen or 0x20
                }
                6 -> {
                    nullable7 = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 6, StringObject.INSTANCE, nullable7)
                    seen = seen or 0x40
                }
                7 -> {
                    nullable8 = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 7, StringObject.INSTANCE, nullable8)
                    seen = seen or 0x80
                }
                8 -> {
                    nullable9 = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 8, StringObject.INSTANCE, nullable9)
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Runs only after the loop ends, closing the structure opened at the start.
        compositeDecoder.endStructure(this.descriptor)
        // The presence mask comes first, then the nine values in descriptor order; for example,
        // input holding only quote and sleep gives a mask of 4 or 0x80 = 0x84.
        return GalleVanProgressRemoteModel(seen, nullable, nullable2, nullable3, nullable4, nullable5, nullable6, nullable7, nullable8, nullable9, null)
    }

    override fun serialize(encoder: Encoder, value: GalleVanProgressRemoteModel) {
        // Writing the fields is left to the model's generated routine; this method only opens and
        // closes the structure around it.
        var compositeEncoder = encoder.beginStructure(this.descriptor)
        GalleVanProgressRemoteModel.`write$Self$remote`(value, compositeEncoder, this.descriptor)
        compositeEncoder.endStructure(this.descriptor)
    }
}
