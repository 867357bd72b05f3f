/*
 * Builds a permission model from a list of enabled showcase types, with one boolean flag per type.
 * The conversion only works in that direction, because the reverse method always throws.
 */
package app.notification.email

import app.mapping5.DataMapper
import app.notification.permission.NotificationPermissionModel
import app.showcase.ShowcaseType

internal class DomainMapper : DataMapper<NotificationPermissionModel, List<ShowcaseType>> {

    /**
     * Each flag is true only when the list contains the matching type. An empty list gives all
     * flags false, while duplicates and order have no effect. For example, [Shop, Shop] sets only
     * isShopEnabled.
     */
    override fun toEntity(model: List<ShowcaseType>): NotificationPermissionModel {
        return NotificationPermissionModel(
            isCaldeLixSummariesEnabled = model.contains(ShowcaseType.CaldeLixSummaries),
            isContentEnabled = model.contains(ShowcaseType.Content),
            isProductEducationEnabled = model.contains(ShowcaseType.ProductEducation),
            isPromotionsEnabled = model.contains(ShowcaseType.Promotions),
            isQuotesEmailEnabled = model.contains(ShowcaseType.Quotes),
            isMomentsEmailEnabled = model.contains(ShowcaseType.Moments),
            isShopEnabled = model.contains(ShowcaseType.Shop),
            isCommunityEnabled = model.contains(ShowcaseType.Community),
            isCollaborationEnabled = model.contains(ShowcaseType.Collaboration),
            isMyListRemindersEnabled = model.contains(ShowcaseType.MyListReminders),
        )
    }

    /**
     * Always throws UnsupportedOperationException, so callers must never ask this mapper to turn a
     * model back into a list.
     */
    override fun toModel(entity: NotificationPermissionModel): List<ShowcaseType> {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
