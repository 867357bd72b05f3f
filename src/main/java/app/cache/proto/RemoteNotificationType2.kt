@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
enum class RemoteNotificationType2 {
    @ProtoNumber(number = 0)
    NotificationPackType,

    @ProtoNumber(number = 1)
    NotificationCourseType,

    @ProtoNumber(number = 2)
    NotificationShareType,

    @ProtoNumber(number = 3)
    NotificationCustomShareType,

    @ProtoNumber(number = 4)
    NotificationOpenViewType,

    @ProtoNumber(number = 5)
    NotificationOfferType,

    @ProtoNumber(number = 6)
    NotificationMomentType,

    @ProtoNumber(number = 7)
    NotificationDailyType,

    @ProtoNumber(number = 8)
    NotificationExperimentType,

    @ProtoNumber(number = 9)
    NotificationFreeMonthSocialShareType,

    @ProtoNumber(number = 10)
    NotificationClipType,

    @ProtoNumber(number = 11)
    NotificationReflectionType,

    @ProtoNumber(number = 12)
    NotificationQuoteType,

    @ProtoNumber(number = 13)
    NotificationPlaylistType,

    @ProtoNumber(number = 14)
    NotificationCollectionType,

    @ProtoNumber(number = 15)
    NotificationExploreType,

    @ProtoNumber(number = 16)
    NotificationCaldeLixType,

    @ProtoNumber(number = 17)
    NotificationConversationType,

    @ProtoNumber(number = 18)
    NotificationAppInviteType,

    @ProtoNumber(number = 19)
    NotificationCoursePreviewTrialType,

    @ProtoNumber(number = 20)
    NotificationEmptyType,

    @ProtoNumber(number = 21)
    NotificationCourseShareType,

    @ProtoNumber(number = 22)
    NotificationAuthorType,

    @ProtoNumber(number = 23)
    NotificationPlayICDayType,

    @ProtoNumber(number = 24)
    NotificationGarraFenType;

    companion object {
        /**
         * Built lazily once; with PUBLICATION several threads may build it concurrently, yet only
         * one result is kept and returned afterwards.
         */
        private val cachedSerializerDelegate = lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory2(23))

        fun initSerializer(): KSerializer<*> {
            // values() is in declaration order, which the loops below rely on to pair each entry
            // with its index.
            val enumValues = values()
            // All 25 names stay null, so each entry serializes under its declared name.
            val stringArray: Array<String?> = arrayOfNulls(25)
            var index = 0
            while (index < 25) {
                stringArray[index] = null
                index = index + 1
            }
            index = 0
            // One annotation array per entry, carrying its proto number.
            val intArray: Array<Array<Annotation>?> = arrayOfNulls(25)
            while (index < 25) {
                // The proto number is taken from the loop index, which matches every @ProtoNumber
                // here only because they run 0 to 24 in declaration order; a new entry must go at
                // the end with the next number.
                intArray[index] = arrayOf<Annotation>(ProtoNumberAnnotation(index, 28))
                index = index + 1
            }
            // The serial name omits the trailing 2 of the class name; cached data depends on this
            // exact string and on the numbering.
            return createAnnotatedEnumSerializer(
                "org.quasania.android.cache.model.proto.RemoteNotificationType",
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
