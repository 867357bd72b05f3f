/*
 * Converts email notification settings between the model and the cache entity through an untyped
 * mapper interface, copying each flag in the same order both ways.
 */
package app.model.mapper

import app.cache.proto.EmailNotificationSettingsCacheEntity
import app.mapper.EntityMapper2 as EntityMapper
import app.settings.EmailNotificationSettings

class ItemMapper : EntityMapper {

    /**
     * The unchecked cast throws ClassCastException for any other input type. The constructor
     * arguments are positional, so their order must match the entity's parameter order.
     */
    override fun toEntity(value: Any): Any {
        val item = value as EmailNotificationSettings
        return EmailNotificationSettingsCacheEntity(
            item.isCaldeLixSummariesEnabled,
            item.isContentEnabled,
            item.isProductEducationEnabled,
            item.isPromotionsEnabled,
            item.isQuotesEmailEnabled,
            item.isMomentsEmailEnabled,
            item.isShopEmailEnabled,
            item.isCommunityEmailEnabled,
            item.isCollaborationEmailEnabled,
            item.isMyListRemindersEnabled
        )
    }

    /**
     * Mirrors toEntity with the same argument order; if the types match, reordering either list
     * would silently swap settings.
     */
    override fun toModel(value: Any): Any {
        val item = value as EmailNotificationSettingsCacheEntity
        return EmailNotificationSettings(
            item.isCaldeLixSummariesEnabled,
            item.isContentEnabled,
            item.isProductEducationEnabled,
            item.isPromotionsEnabled,
            item.isQuotesEmailEnabled,
            item.isMomentsEmailEnabled,
            item.isShopEmailEnabled,
            item.isCommunityEmailEnabled,
            item.isCollaborationEmailEnabled,
            item.isMyListRemindersEnabled
        )
    }
}
