/*
 * Converts between PriroRioEntity and SessionModel by position in both directions. Their property
 * names differ, so only the order of the nine arguments links each pair of fields.
 */
package app.mapper7

import app.mapping5.EntityMapper as EntityMapper2
import app.entity.PriroRioEntity
import app.remotesettings.mapping.SessionModel

class SessionMapper2 : EntityMapper2<PriroRioEntity, SessionModel> {
    override fun toEntity(model: SessionModel): PriroRioEntity {
        return model.run {
            PriroRioEntity(
                title,
                description,
                actionTitle,
                deepLink,
                canDismiss,
                isDismissable,
                dismissButtonAccentColor,
                featuredTextImageUrl,
                imageUrl
            )
        }
    }

    override fun toModel(entity: PriroRioEntity): SessionModel {
        return entity.run {
            // Position pairs each entity property with a differently named model property:
            // buttonTitle with actionTitle, isCloseButtonVisible with canDismiss,
            // isDismissingAtInteraction with isDismissable, dismissColor with
            // dismissButtonAccentColor, imageMobileUrl with featuredTextImageUrl, and
            // imageTabletUrl with imageUrl.
            SessionModel(
                title,
                description,
                buttonTitle,
                deepLink,
                isCloseButtonVisible,
                isDismissingAtInteraction,
                dismissColor,
                imageMobileUrl,
                imageTabletUrl
            )
        }
    }
}
