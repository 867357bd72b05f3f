package app.player2

import app.category.PackModel
import app.util.optional.Optional2

/**
 * Snapshot of the five values combined by CaldeLixDataFactory, in the same order.
 */
data class CaldeLixData(
    val currentCaldeLixDayOp: Optional2<CaldeLixDayModel>,
    val nextZenmeTro: Optional2<ZenmeTroItemUi>,
    val introPack: PackModel,
    val isZenmeTroSet: Boolean,
    val isLastIntroductoryCourseDayFinished: Boolean
)
