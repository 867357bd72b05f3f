/*
 * Reads and writes GalleVanProgressDataModel with kotlinx.serialization as a structure of nine
 * nullable string elements. The descriptor fixes the element names and indices, and
 * childSerializers lists one serializer per index. deserialize dispatches on those same indices.
 * Decoding accepts elements in whatever order the format yields them, records each one in a bit
 * mask, and rejects the input unless every element appeared. Encoding is handed to the model's own
 * write method inside a begin and end structure pair.
 */
package app.mapper.agendasettings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel

@OptIn(InternalSerializationApi::class)
object GalleVanProgressSerializer : GeneratedSerializer<GalleVanProgressDataModel> {

	/**
	 * Element names and their order must match the constructor of GalleVanProgressDataModel
	 * and the indices used in deserialize; every element is marked non-optional.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.data.agendasettings.GalleVanProgressDataModel", this, 9).apply {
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
	 * The position in this array is the element index, so it has to line up with the addElement
	 * order in the descriptor.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
		String.serializer().nullable,
	)

	override fun deserialize(decoder: Decoder): GalleVanProgressDataModel {
		var selfTimer: String? = null
		var moment: String? = null
		var quote: String? = null
		var reflection: String? = null
		var daily: String? = null
		var caldeLix: String? = null
		var reflectionCompletedDate: String? = null
		var sleep: String? = null
		var sleepCompletedDate: String? = null
		// One bit per decoded element, in element order.
		var seen = 0

		val compositeDecoder = decoder.beginStructure(descriptor)
		var shouldDecode = true

		while (shouldDecode) {
			// A key seen twice overwrites the earlier value and sets the same bit again, so a
			// duplicate neither fails nor counts twice; any index other than DECODE_DONE and 0 to
			// 8 throws UnknownFieldException.
			when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> shouldDecode = false
				// The bit for index n is 1 shl n, from 0x1 for selfTimer up to 0x100 for
				// sleepCompletedDate; an explicit null still sets its bit and so counts as
				// present.
				0 -> { selfTimer = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), selfTimer); seen = seen or 0x1 }
				1 -> { moment = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), moment); seen = seen or 0x2 }
				2 -> { quote = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), quote); seen = seen or 0x4 }
				3 -> { reflection = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), reflection); seen = seen or 0x8 }
				4 -> { daily = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), daily); seen = seen or 0x10 }
				5 -> { caldeLix = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), caldeLix); seen = seen or 0x20 }
				6 -> { reflectionCompletedDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), reflectionCompletedDate); seen = seen or 0x40 }
				7 -> { sleep = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), sleep); seen = seen or 0x80 }
				8 -> { sleepCompletedDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), sleepCompletedDate); seen = seen or 0x100 }
				else -> throw UnknownFieldException(index)
			}
		}

		// Runs only after DECODE_DONE, so the structure is closed before the required-field check.
		compositeDecoder.endStructure(descriptor)

		// All nine elements are required.
		if ((seen and 0x1FF) != 0x1FF) {
			// For example, input that lacks only sleep (index 7, bit 0x80) leaves seen at 0x17F,
			// which fails the check. Both the seen mask and the full mask 0x1FF are passed so the
			// missing element names can be resolved through the descriptor.
			throwMissingFieldException(seen, 0x1FF, descriptor)
		}

		return GalleVanProgressDataModel(
			selfTimer,
			moment,
			quote,
			reflection,
			daily,
			caldeLix,
			reflectionCompletedDate,
			sleep,
			sleepCompletedDate
		)
	}

	override fun serialize(encoder: Encoder, value: GalleVanProgressDataModel) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		// The model's writer emits the fields against this same descriptor, so encoding relies on
		// the same names and indices as decoding.
		GalleVanProgressDataModel.`write$Self$data`(value, compositeEncoder, descriptor)
		compositeEncoder.endStructure(descriptor)
	}
}
