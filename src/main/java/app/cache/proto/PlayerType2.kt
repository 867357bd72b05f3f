@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
enum class PlayerType2 {
    @ProtoNumber(number = 0)
    PlayerTypeStandard,

    @ProtoNumber(number = 1)
    PlayerTypeReflection,

    @ProtoNumber(number = 2)
    PlayerTypeSleep;

    companion object {
        /**
         * The enum serializer is created once on first use; PUBLICATION lets racing threads each
         * build one, but all callers end up sharing a single instance.
         */
        private val cachedSerializerDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) { initSerializer() }

        fun initSerializer(): KSerializer<*> {
            // values() follows declaration order, so the loop index is the entry's ordinal and
            // also its proto number.
            val enumValues = values()
            // A null name in every slot keeps each entry's own declared name as its serial name.
            val stringArray: Array<String?> = arrayOfNulls(3)
            var index = 0
            while (index < 3) {
                stringArray[index] = null
                index = index + 1
            }
            index = 0
            // One annotation array per entry, carrying its proto number.
            val intArray: Array<Array<Annotation>?> = arrayOfNulls(3)
            while (index < 3) {
                // The number given here is the loop index, so it agrees with each @ProtoNumber
                // only while entries stay in order starting at 0; reordering or inserting breaks
                // the stored values.
                intArray[index] = arrayOf<Annotation>(ProtoNumberAnnotation(index, 23))
                index = index + 1
            }
            // The serial name differs from the class name; both this string and the proto numbers
            // must stay stable for cached data to decode.
            return createAnnotatedEnumSerializer(
                "org.quasania.android.cache.model.proto.PlayerType",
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
