/*
 * Converts between model and view types in one of two modes picked by kind. Kind 0 turns a BarItem
 * into a one-option filter selection and cannot reverse. Any other kind maps remote notification
 * types to view notification types and back. For the second mode, companion functions pair each
 * constant with the same-named constant of the other type, so the two directions are inverses.
 */
package app.widget.tab

import app.content4.BarItem
import app.filter2.FilterOption
import app.filter2.SelectedFilterOptionViewItem
import app.mapper.Mapper
import remote.notification.RemoteNotificationType as NotificationViewType
import org.quasania.android.domain.remotenotification.model.RemoteNotificationType

internal class NotificationTypeMapper(
    private val kind: Int, // 0 = bar item -> filter options, 1 = remote type <-> view type
) : Mapper<Any?, Any?> {

    /**
     * The model must be a BarItem for kind 0 and a RemoteNotificationType otherwise; null or
     * another type fails the cast and throws.
     */
    override fun map(model: Any?): Any? = when (kind) {
        0 -> {
            val barItem = model as BarItem
            // The selection holds exactly one FilterOption, with its id from the bar's id and its
            // title from the bar's label.
            SelectedFilterOptionViewItem(
                listOf(
                    FilterOption(id = barItem.id, title = barItem.label),
                ),
            )
        }
        else -> toViewModel(model as RemoteNotificationType)
    }

    /**
     * Kind 0 has no reverse and always throws; other kinds need a view-type value.
     */
    override fun reverseMap(viewModel: Any?): Any? = when (kind) {
        0 -> throw UnsupportedOperationException("This operation is not supported")
        else -> toNotificationType(viewModel as NotificationViewType)
    }

    companion object {
        @JvmStatic
        fun toViewModel(model: RemoteNotificationType): NotificationViewType = when (model) {
            // For example, Pack becomes Pack, and toNotificationType turns it back into Pack.
            RemoteNotificationType.Pack -> NotificationViewType.Pack
            RemoteNotificationType.Course -> NotificationViewType.Course
            RemoteNotificationType.Share -> NotificationViewType.Share
            RemoteNotificationType.CustomShare -> NotificationViewType.CustomShare
            RemoteNotificationType.CourseShare -> NotificationViewType.CourseShare
            RemoteNotificationType.OpenView -> NotificationViewType.OpenView
            RemoteNotificationType.Moment -> NotificationViewType.Moment
            RemoteNotificationType.Daily -> NotificationViewType.Daily
            RemoteNotificationType.Experiment -> NotificationViewType.Experiment
            RemoteNotificationType.FreeMonthSocialShare -> NotificationViewType.FreeMonthSocialShare
            RemoteNotificationType.Clip -> NotificationViewType.Clip
            RemoteNotificationType.Reflection -> NotificationViewType.Reflection
            RemoteNotificationType.GarraFen -> NotificationViewType.GarraFen
            RemoteNotificationType.Quote -> NotificationViewType.Quote
            RemoteNotificationType.Playlist -> NotificationViewType.Playlist
            RemoteNotificationType.Collection -> NotificationViewType.Collection
            RemoteNotificationType.Explore -> NotificationViewType.Explore
            RemoteNotificationType.Author -> NotificationViewType.Author
            RemoteNotificationType.CaldeLix -> NotificationViewType.CaldeLix
            RemoteNotificationType.PlayICDay -> NotificationViewType.PlayICDay
            RemoteNotificationType.Conversation -> NotificationViewType.Conversation
            RemoteNotificationType.AppInvite -> NotificationViewType.AppInvite
            RemoteNotificationType.CoursePreviewTrial -> NotificationViewType.CoursePreviewTrial
            // Empty maps to Empty, not to null.
            RemoteNotificationType.Empty -> NotificationViewType.Empty
        }

        /**
         * Mirror of toViewModel: for every constant x, toNotificationType(toViewModel(x)) returns
         * x. The branches here must stay in step when a constant is added to either type.
         */
        @JvmStatic
        fun toNotificationType(viewModel: NotificationViewType): RemoteNotificationType = when (viewModel) {
            NotificationViewType.Pack -> RemoteNotificationType.Pack
            NotificationViewType.Course -> RemoteNotificationType.Course
            NotificationViewType.Share -> RemoteNotificationType.Share
            NotificationViewType.CustomShare -> RemoteNotificationType.CustomShare
            NotificationViewType.CourseShare -> RemoteNotificationType.CourseShare
            NotificationViewType.OpenView -> RemoteNotificationType.OpenView
            NotificationViewType.Moment -> RemoteNotificationType.Moment
            NotificationViewType.Daily -> RemoteNotificationType.Daily
            NotificationViewType.Experiment -> RemoteNotificationType.Experiment
            NotificationViewType.FreeMonthSocialShare -> RemoteNotificationType.FreeMonthSocialShare
            NotificationViewType.Clip -> RemoteNotificationType.Clip
            NotificationViewType.Reflection -> RemoteNotificationType.Reflection
            NotificationViewType.GarraFen -> RemoteNotificationType.GarraFen
            NotificationViewType.Quote -> RemoteNotificationType.Quote
            NotificationViewType.Playlist -> RemoteNotificationType.Playlist
            NotificationViewType.Collection -> RemoteNotificationType.Collection
            NotificationViewType.Explore -> RemoteNotificationType.Explore
            NotificationViewType.Author -> RemoteNotificationType.Author
            NotificationViewType.CaldeLix -> RemoteNotificationType.CaldeLix
            NotificationViewType.PlayICDay -> RemoteNotificationType.PlayICDay
            NotificationViewType.Conversation -> RemoteNotificationType.Conversation
            NotificationViewType.AppInvite -> RemoteNotificationType.AppInvite
            NotificationViewType.CoursePreviewTrial -> RemoteNotificationType.CoursePreviewTrial
            // Empty is handled like any other constant and comes back as the remote Empty.
            NotificationViewType.Empty -> RemoteNotificationType.Empty
        }
    }
}
