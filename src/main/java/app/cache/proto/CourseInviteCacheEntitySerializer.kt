/*
 * Protobuf serializer that maps a course hash and a deep-link parameter map to proto fields 1 and
 * 2. The descriptor fixes each field's name, proto number and element index, and deserialize and
 * serialize both address fields by those indices, so all three must keep the same order. Decoding
 * reads elements in whatever order the decoder reports them, records each one in a bit mask and
 * hands the results to the entity's constructor. Encoding writes only the fields that differ from
 * their defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.protobuf.ProtoNumber

/** Protobuf serializer for [CourseInviteCacheEntity]; fields equal to their defaults are skipped. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CourseInviteCacheEntitySerializer: GeneratedSerializer<CourseInviteCacheEntity>{
    /**
     * Element 0 is courseHash and element 1 is deepLinkParams; these indices are the case labels
     * deserialize switches on, and the trailing true marks both as optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("org.quasania.android.cache.model.proto.CourseInviteCacheEntity") {
            element(
                "courseHash",
                String.serializer().descriptor,
                listOf(ProtoNumber(1)),
                true
            )
            // The map's descriptor comes from slot 1 of the entity's own child serializer table,
            // the same serializer used to read and write this field.
            element(
                "deepLinkParams",
                CourseInviteCacheEntity.childSerializers[1]!!.value.descriptor,
                listOf(ProtoNumber(2)),
                true
            )
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        CourseInviteCacheEntity.childSerializers[1]!!.value
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CourseInviteCacheEntity{
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(
            desc
        )
        val serializers = CourseInviteCacheEntity.childSerializers
        var courseHash: String? = null
        var deepLinkParams: Map<String, Any>? = null
        // Bit mask of the fields read: 0x1 for courseHash, 0x2 for deepLinkParams, so a message
        // holding only field 2 leaves it at 2.
        var seen: Int = 0
        var reading: Boolean = true
        var elementIndex: Int
        while (reading){
            elementIndex = composite.decodeElementIndex(desc)
            when(elementIndex){
                -1 -> {
                    reading = false
                }
                0 -> {
                    courseHash = composite.decodeStringElement(
                        desc,
                        0
                    )
                    seen = seen or 0x00000001
                }
                1 -> {
                    // The map read so far is passed back in, so a field that appears more than
                    // once can be built on rather than started over.
                    deepLinkParams = composite.decodeSerializableElement(
                            desc,
                            1,
                            serializers[1]!!.value as KSerializer<Map<String, Any>>,
                            deepLinkParams
                        )
                    seen = seen or 0x00000002
                }
                else ->  throw UnknownFieldException(
                        elementIndex
                    )
            }
        }
        // endStructure runs only after the loop has consumed every element.
        composite.endStructure(desc)
        // The constructor takes the seen mask first, then the raw values, either of which may
        // still be null.
        return CourseInviteCacheEntity(
                seen,
                courseHash
                        ,
                deepLinkParams
                        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder,value: CourseInviteCacheEntity){
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        val serializers = CourseInviteCacheEntity.childSerializers
        // Fields equal to their defaults are skipped unless the encoder asks for defaults, so an
        // entity with an empty course hash and an empty map writes nothing between beginStructure
        // and endStructure.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.courseHash != "") {
            composite.encodeStringElement(desc, 0, value.courseHash)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.deepLinkParams != emptyMap<String, Any>()) {
            composite.encodeSerializableElement(
                desc,
                1,
                serializers[1]!!.value as KSerializer<Map<String, Any>>,
                value.deepLinkParams
            )
        }
        composite.endStructure(desc)
    }
}
