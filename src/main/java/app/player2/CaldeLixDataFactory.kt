/*
 * Combines five stream values into one CaldeLixData snapshot through the CombineFunction5
 * interface, keeping no state between calls.
 */
package app.player2

import app.category.PackModel
import app.util.optional.Optional2
import wx.CombineFunction5

/**
 * Stateless combiner for five streams; argument order must match the CaldeLixData constructor
 * order.
 */
object CaldeLixDataFactory : CombineFunction5<
        Optional2<CaldeLixDayModel>,
        Optional2<ZenmeTroItemUi>,
        PackModel,
        Boolean,
        Boolean,
        CaldeLixData
        > {
    // Passes each argument positionally to the CaldeLixData constructor; the two Boolean
    // parameters sit next to each other, so swapping them would still compile but mix up the
    // flags.
    override fun combine(
        currentCaldeLixDay: Optional2<CaldeLixDayModel>,
        nextZenmeTro: Optional2<ZenmeTroItemUi>,
        introPack: PackModel,
        isZenmeTroSet: Boolean,
        isLastIntroductoryCourseDayFinished: Boolean
    ): CaldeLixData =
        CaldeLixData(
            currentCaldeLixDay,
            nextZenmeTro,
            introPack,
            isZenmeTroSet,
            isLastIntroductoryCourseDayFinished
        )

}
