/*
 * Enumerates the kinds of remote notification kept in cache, serialized as a protobuf enum.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The serial name omits the trailing 2 of the class name; cached data depends on this exact string
 * and on the proto numbers, which run 0 to 24 in declaration order (a new entry goes at the end).
 */
@Serializable
@SerialName("org.quasania.android.cache.model.proto.RemoteNotificationType")
enum class RemoteNotificationType2 {
    /**
     * Because ProtoNumber is present, the protobuf format stores this number rather than the
     * constant's name. A rename therefore leaves stored data readable, provided each number stays
     * attached to the same meaning.
     */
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

    /**
     * 24 is the highest number in use. Stored data maps back to a constant by number alone, so
     * each number must stay unique, and a new constant takes an unused one such as 25.
     */
    @ProtoNumber(number = 24)
    NotificationGarraFenType,
}
