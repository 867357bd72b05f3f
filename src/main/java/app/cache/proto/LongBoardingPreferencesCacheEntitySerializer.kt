/*
 * Protobuf serializer for a preferences record that holds a packed list of PurposeType values, a
 * TimeOfDayType, a PracticeFrequencyType and a nullable course hash as proto fields 1 to 4. The
 * descriptor, childSerializers and both methods all refer to fields by element indices 0 to 3, so
 * they must keep the same order. Decoding gathers elements in whatever order they arrive and
 * replaces any absent one with its default. Encoding skips those same defaults, so both sides
 * agree on what an empty message means.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.protobuf.ProtoNumber
import kotlinx.serialization.protobuf.ProtoPacked

/** Protobuf serializer for [LongBoardingPreferencesCacheEntity]; fields equal to their defaults are skipped. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object LongBoardingPreferencesCacheEntitySerializer:
    GeneratedSerializer<LongBoardingPreferencesCacheEntity>{
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("org.quasania.android.cache.model.proto.LongBoardingPreferencesCacheEntity") {
                // ProtoPacked writes the purpose list as one length-delimited run of enum numbers
                // instead of one tag per entry; the list serializer itself comes from slot 0 of
                // the entity's child serializer table.
                element(
                    "selectedPurposes",
                    LongBoardingPreferencesCacheEntity.childSerializers[0]!!.value.descriptor,
                    listOf(
                        ProtoPacked(),
                        ProtoNumber(
                            1
                        )
                    ),
                    true
                )
                element(
                    "selectedTime",
                    LongBoardingPreferencesCacheEntity.childSerializers[1]!!.value.descriptor,
                    listOf(
                        ProtoNumber(
                            2
                        )
                    ),
                    true
                )
                element(
                    "selectedFrequency",
                    LongBoardingPreferencesCacheEntity.childSerializers[2]!!.value.descriptor,
                    listOf(
                        ProtoNumber(
                            3
                        )
                    ),
                    true
                )
                // courseHash has a nullable descriptor, so null is a legal value here, separate
                // from an empty string.
                element(
                    "courseHash",
                    String.serializer().nullable.descriptor,
                    listOf(
                        ProtoNumber(
                            4
                        )
                    ),
                    true
                )
            }

    /**
     * Slots 0 to 2 reuse the entity's own serializers and slot 3 is a nullable String serializer,
     * matching the descriptor's element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
       LongBoardingPreferencesCacheEntity
            .childSerializers[0]!!
            .value,
        LongBoardingPreferencesCacheEntity
            .childSerializers[1]!!
            .value,
        LongBoardingPreferencesCacheEntity
            .childSerializers[2]!!
            .value,
        String.serializer().nullable
    )

    /**
     * The unchecked casts depend on the entity's serializer slots holding serializers of exactly
     * these element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LongBoardingPreferencesCacheEntity{
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(
            desc
        )
        val serializers =
            LongBoardingPreferencesCacheEntity
            .childSerializers
        // Each holder stays null until its field is read, so the return statement can tell absent
        // fields from present ones.
        var selectedPurposes: List<PurposeType>? = null
        var selectedTime: TimeOfDayType? = null
        var selectedFrequency: PracticeFrequencyType? = null
        var courseHash: String? = null
        var seen: Int = 0
        var reading: Boolean = true
        var elementIndex: Int
        while (reading){
            elementIndex = composite.decodeElementIndex(desc)
            when(elementIndex){
                -1 -> {
                    reading = false
                }
                0 ->{
                    // The list read so far is passed back in, so a purposes field split across
                    // several records can be combined rather than replaced.
                    selectedPurposes = composite.decodeSerializableElement(
                       desc,
                        0,
                        serializers[0]!!.value as KSerializer<List<PurposeType>>,
                        selectedPurposes
                    )
                    seen = seen or 0x00000001
                }
                1 ->{
                    selectedTime =
                        composite.decodeSerializableElement(
                            desc,
                            1,
                            serializers[1]!!.value as KSerializer<TimeOfDayType>,
                            selectedTime
                        )
                    seen = seen or 0x00000002
                }
                2 -> {
                    selectedFrequency =
                        composite.decodeSerializableElement(
                            desc,
                            2,
                            serializers[2]!!.value as KSerializer<PracticeFrequencyType>,
                            selectedFrequency
                        )
                    seen = seen or 0x00000004
                }
                3 -> {
                    // The nullable decode call handles a stored null itself, which is why the
                    // plain String serializer is passed here.
                    courseHash = composite.decodeNullableSerializableElement(
                        desc,
                        3,
                        String.serializer(),
                        courseHash
                    )
                    seen = seen or 0x00000008
                }
                else -> throw UnknownFieldException(
                        elementIndex
                    )
            }
        }
        composite.endStructure(desc)
        // The constructor arguments are the fields in descriptor order; missing fields take their defaults.
        return LongBoardingPreferencesCacheEntity(
                selectedPurposes ?: emptyList(),
                selectedTime ?: TimeOfDayType.TimeOfDayTypeUnspecified,
                selectedFrequency ?: PracticeFrequencyType.PracticeFrequencyTypeUnspecified,
                courseHash
                        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LongBoardingPreferencesCacheEntity) {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        val serializers = LongBoardingPreferencesCacheEntity.childSerializers
        // Each field is skipped when it equals its default, unless the encoder asks for defaults.
        // For purposes [ImproveSleep, ReduceStress] with time and frequency unspecified and no
        // course hash, only field 1 is written, packed as the enum numbers 3 and 4, and decoding
        // that message gives back the same record.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.selectedPurposes != emptyList<PurposeType>()) {
            composite.encodeSerializableElement(
                desc,
                0,
                serializers[0]!!.value as KSerializer<List<PurposeType>>,
                value.selectedPurposes
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 1) ||
            value.selectedTime != TimeOfDayType.TimeOfDayTypeUnspecified) {
            composite.encodeSerializableElement(
                desc,
                1,
                serializers[1]!!.value as KSerializer<TimeOfDayType>,
                value.selectedTime
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 2) ||
            value.selectedFrequency != PracticeFrequencyType.PracticeFrequencyTypeUnspecified) {
            composite.encodeSerializableElement(
                desc,
                2,
                serializers[2]!!.value as KSerializer<PracticeFrequencyType>,
                value.selectedFrequency
            )
        }
        // A null course hash is omitted and decodes back as null, while an empty string is not
        // null and is written.
        if (composite.shouldEncodeElementDefault(desc, 3) || value.courseHash != null) {
            composite.encodeNullableSerializableElement(desc, 3, String.serializer(), value.courseHash)
        }
        composite.endStructure(desc)
    }
}
