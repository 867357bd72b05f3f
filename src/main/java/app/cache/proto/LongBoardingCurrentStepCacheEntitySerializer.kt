/*
 * Serializes LongBoardingCurrentStepCacheEntity as a structure with one element, step. The
 * descriptor names that element and marks it optional. deserialize loops over element indices and
 * falls back to LevelOfExperience when step is absent. serialize leaves step out when it equals
 * that same default, unless the format asks for defaults. All three methods take step's serializer
 * from slot 0 of the entity's serializers() table, so they must agree on that slot.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object LongBoardingCurrentStepCacheEntitySerializer :
    GeneratedSerializer<LongBoardingCurrentStepCacheEntity> {
    /**
     * Marking the element optional (true) lets input without step still decode. pushAnnotation
     * attaches to the element added just before it, so it must follow addElement.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.LongBoardingCurrentStepCacheEntity", this, 1).apply {
            addElement("step", true)
            pushAnnotation(ProtoNumberAnnotation(1, 18))
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers =
            app.cache.proto.LongBoardingCurrentStepCacheEntity
                .serializers()
        return arrayOf(serializers[0].value as KSerializer<*>)
    }

    override fun deserialize(decoder: Decoder): LongBoardingCurrentStepCacheEntity {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers =
            app.cache.proto.LongBoardingCurrentStepCacheEntity
                .serializers()
        // This start value must equal the default checked in serialize, because an omitted step
        // decodes to whatever is set here.
        var step: LongBoardingCurrentStep = LongBoardingCurrentStep.LevelOfExperience
        var shouldDecode = true
        while (shouldDecode) {
            // Reads until DECODE_DONE. Any index other than 0 throws UnknownFieldException instead
            // of being skipped.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> step = composite.decodeSerializableElement(
                    descriptor,
                    0,
                    serializers[0].value as KSerializer<LongBoardingCurrentStep>,
                    step,
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; every beginStructure here is paired with
        // this call.
        composite.endStructure(descriptor)
        return LongBoardingCurrentStepCacheEntity(
            step = step,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: LongBoardingCurrentStepCacheEntity,
    ) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers =
            app.cache.proto.LongBoardingCurrentStepCacheEntity
                .serializers()
        // Example: with defaults not forced, step == LevelOfExperience writes nothing and decoding
        // restores it from the start value; any other step is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) ||
            value.step != LongBoardingCurrentStep.LevelOfExperience
        ) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                serializers[0].value as KSerializer<LongBoardingCurrentStep>,
                value.step,
            )
        }
        composite.endStructure(descriptor)
    }
}
