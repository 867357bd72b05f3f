package app.remotesettings.mapping

import app.config.PriroRioModel
import app.mapper.Mapper

/**
 * Maps the stored home call to action to the domain model the home screen shows.
 */
class SettingsEntityToModelMapper : Mapper<SessionModel, PriroRioModel> {
    override fun map(from: SessionModel): PriroRioModel = PriroRioModel(
        title = from.title,
        description = from.description,
        buttonTitle = from.actionTitle,
        deepLink = from.deepLink,
        isCloseButtonVisible = from.canDismiss,
        isDismissingAtInteraction = from.isDismissable,
        dismissColor = from.dismissButtonAccentColor,
        imageMobileUrl = from.featuredTextImageUrl,
        imageTabletUrl = from.imageUrl,
    )
}
