/*
 * Converts between the domain NotificationPermissionModel and the on-screen
 * EmailPreferencesViewItem by copying the same ten flags in the same order. Both constructors take
 * the flags by position. If a field is added to or reordered in either class, both methods must
 * change together, or flags of matching types land in the wrong place with no compile error.
 */
package app.emailpreferences

import app.mapper.Mapper
import app.notification.internal.NotificationPermissionModel

class NotificationPermissionMapper : Mapper<NotificationPermissionModel, EmailPreferencesViewItem> {
    override fun map(model: NotificationPermissionModel): EmailPreferencesViewItem {
        model.apply {
            return EmailPreferencesViewItem(
                caldeLixSummariesEnabled,
                contentEnabled,
                productEducationEnabled,
                promotionsEnabled,
                quotesEmailEnabled,
                momentsEmailEnabled,
                shopEnabled,
                communityEnabled,
                collaborationEnabled,
                myListRemindersEnabled
            )
        }
    }

    /**
     * Because both methods use the same order, reverseMap of map gives back the original ten
     * flags.
     */
    override fun reverseMap(viewModel: EmailPreferencesViewItem): NotificationPermissionModel {
        viewModel.apply {
            return NotificationPermissionModel(
                caldeLixSummariesEnabled,
                contentEnabled,
                productEducationEnabled,
                promotionsEnabled,
                quotesEmailEnabled,
                momentsEmailEnabled,
                shopEnabled,
                communityEnabled,
                collaborationEnabled,
                myListRemindersEnabled
            )
        }
    }
}
