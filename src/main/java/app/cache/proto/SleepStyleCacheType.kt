@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
enum class SleepStyleCacheType {
    @ProtoNumber(number = 0)
    Talk,

    @ProtoNumber(number = 1)
    Meditation;

    companion object {
        /**
         * Lazily built once and shared; PUBLICATION tolerates concurrent first calls.
         */
        private val cachedSerializerDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) { initSerializer() }

        fun initSerializer(): KSerializer<*> {
            // Declaration order from values() is what ties each entry to the index used below.
            val enumValues = values()
            // Null names keep the declared entry names, Talk and Meditation, as serial names.
            val stringArray: Array<String?> = arrayOfNulls(2)
            var index = 0
            while (index < 2) {
                stringArray[index] = null
                index = index + 1
            }
            index = 0
            // One annotation array per entry, carrying its proto number.
            val intArray: Array<Array<Annotation>?> = arrayOfNulls(2)
            while (index < 2) {
                // The proto number is the loop index, which equals @ProtoNumber only while Talk
                // stays 0 and Meditation 1; reordering changes the stored meaning.
                intArray[index] = arrayOf<Annotation>(ProtoNumberAnnotation2(index, 1))
                index = index + 1
            }
            // Serial name and numbers must remain unchanged for existing cached values to decode.
            return createAnnotatedEnumSerializer(
                "org.quasania.android.cache.model.proto.SleepStyleCacheType",
                enumValues,
                stringArray,
                intArray,
            )
        }

        fun serializer(): KSerializer<Any> {
            return (cachedSerializerDelegate.value as KSerializer<Any>)
        }
    }
}
