/*
 * Converts between data-layer and domain-layer notification values in one of two modes, fixed at
 * construction: tags, or remote notification types. Both directions cast the untyped input to the
 * type the mode expects, so passing the other mode's value throws ClassCastException. Tag types
 * are matched by id ignoring case and fall back to a standard type. Notification types map entry
 * for entry through the companion's extension functions.
 */
package data.tag

import app.mapping5.DataMapper
import app.tags.NotificationCategory
import app.tags.TagModel
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataType
import org.quasania.android.domain.remotenotification.model.RemoteNotificationType

/**
 * kind 0 selects tag conversion; every other value, negative ones included, selects
 * notification-type conversion.
 */
class RemoteNotificationMapper(
    private val kind: Int
) : DataMapper<Any, Any> {
    override fun toModel(input: Any): Any {
        return when (kind) {
            0 -> {
                val input2 = input as TagDataModel;
                TagModel(
                    id = input2.id,
                    type = NotificationCategory.entries.find {
                        it.id.equals(
                            input2.type.id,
                            true
                        )
                    } ?: NotificationCategory.Standard,
                    value = input2.value
                )
            }
            else -> {
                // Casts rather than checks, so input of any other type throws instead of being
                // passed through.
                val remTyp = input as RemoteNotificationDataType
                // Resolves to the companion's extension function, which is in scope inside the
                // class.
                remTyp.toDomainType()

            }
        }
    }

    override fun toEntity(input: Any): Any {
        // kind is read again on each call, so a single instance always converts in the same mode.
        return when (kind) {
            0 -> {
                val input2 = input as TagModel;
                // TagTypeLookup applies the same case-insensitive rule with AccountType.Standard
                // as its fallback, so a category id unknown to AccountType is stored as
                // AccountType.Standard and the original id is lost.
                TagDataModel(
                    id = input2.id,
                    type = TagTypeLookup.fromId(input2.type.id),
                    value = input2.value
                )
            }
            else -> {
                val remTyp = input as RemoteNotificationType
                remTyp.toDataType()

            }
        }
    }

    /**
     * The two functions are inverses: each entry maps to the same-named entry on the other side,
     * so converting there and back returns the starting value.
     */
    companion object {
        /**
         * Written as a when expression with no else branch, so it must name every
         * RemoteNotificationType entry. Adding an entry to that type stops compilation until a
         * matching line is added here.
         */
        fun RemoteNotificationType.toDataType(): RemoteNotificationDataType {
            return when (this) {
                RemoteNotificationType.Pack -> RemoteNotificationDataType.Pack
                RemoteNotificationType.Course -> RemoteNotificationDataType.Course
                RemoteNotificationType.Share -> RemoteNotificationDataType.Share
                RemoteNotificationType.CustomShare -> RemoteNotificationDataType.CustomShare
                RemoteNotificationType.CourseShare -> RemoteNotificationDataType.CourseShare
                RemoteNotificationType.OpenView -> RemoteNotificationDataType.OpenView
                RemoteNotificationType.Moment -> RemoteNotificationDataType.Moment
                RemoteNotificationType.Daily -> RemoteNotificationDataType.Daily
                RemoteNotificationType.Experiment -> RemoteNotificationDataType.Experiment
                RemoteNotificationType.FreeMonthSocialShare -> RemoteNotificationDataType.FreeMonthSocialShare
                RemoteNotificationType.Clip -> RemoteNotificationDataType.Clip
                RemoteNotificationType.Reflection -> RemoteNotificationDataType.Reflection
                RemoteNotificationType.GarraFen -> RemoteNotificationDataType.GarraFen
                RemoteNotificationType.Quote -> RemoteNotificationDataType.Quote
                RemoteNotificationType.Playlist -> RemoteNotificationDataType.Playlist
                RemoteNotificationType.Collection -> RemoteNotificationDataType.Collection
                RemoteNotificationType.Explore -> RemoteNotificationDataType.Explore
                RemoteNotificationType.Author -> RemoteNotificationDataType.Author
                RemoteNotificationType.CaldeLix -> RemoteNotificationDataType.CaldeLix
                RemoteNotificationType.PlayICDay -> RemoteNotificationDataType.PlayICDay
                RemoteNotificationType.Conversation -> RemoteNotificationDataType.Conversation
                RemoteNotificationType.AppInvite -> RemoteNotificationDataType.AppInvite
                RemoteNotificationType.Empty -> RemoteNotificationDataType.Empty
                RemoteNotificationType.CoursePreviewTrial -> RemoteNotificationDataType.CoursePreviewTrial

            }
        }
        /**
         * The same exhaustiveness rule holds for RemoteNotificationDataType: a new data entry
         * needs its own line here and a counterpart in toDataType to keep the two in step.
         */
        fun RemoteNotificationDataType.toDomainType(): RemoteNotificationType {
            return when (this) {
                RemoteNotificationDataType.Pack -> RemoteNotificationType.Pack
                RemoteNotificationDataType.Course -> RemoteNotificationType.Course
                RemoteNotificationDataType.Share -> RemoteNotificationType.Share
                RemoteNotificationDataType.CustomShare -> RemoteNotificationType.CustomShare
                RemoteNotificationDataType.CourseShare -> RemoteNotificationType.CourseShare
                RemoteNotificationDataType.OpenView -> RemoteNotificationType.OpenView
                RemoteNotificationDataType.Moment -> RemoteNotificationType.Moment
                RemoteNotificationDataType.Daily -> RemoteNotificationType.Daily
                RemoteNotificationDataType.Experiment -> RemoteNotificationType.Experiment
                RemoteNotificationDataType.FreeMonthSocialShare -> RemoteNotificationType.FreeMonthSocialShare
                RemoteNotificationDataType.Clip -> RemoteNotificationType.Clip
                RemoteNotificationDataType.Reflection -> RemoteNotificationType.Reflection
                RemoteNotificationDataType.GarraFen -> RemoteNotificationType.GarraFen
                RemoteNotificationDataType.Quote -> RemoteNotificationType.Quote
                RemoteNotificationDataType.Playlist -> RemoteNotificationType.Playlist
                RemoteNotificationDataType.Collection -> RemoteNotificationType.Collection
                RemoteNotificationDataType.Explore -> RemoteNotificationType.Explore
                RemoteNotificationDataType.Author -> RemoteNotificationType.Author
                RemoteNotificationDataType.CaldeLix -> RemoteNotificationType.CaldeLix
                RemoteNotificationDataType.PlayICDay -> RemoteNotificationType.PlayICDay
                RemoteNotificationDataType.Conversation -> RemoteNotificationType.Conversation
                RemoteNotificationDataType.AppInvite -> RemoteNotificationType.AppInvite
                RemoteNotificationDataType.Empty -> RemoteNotificationType.Empty
                RemoteNotificationDataType.CoursePreviewTrial -> RemoteNotificationType.CoursePreviewTrial

            }
        }

    }
}
