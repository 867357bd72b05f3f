/*
 * Opens a pack screen through the owner's globalActionsNavigator, tagged with screenName and an
 * Unknown analytics source. The constructor that takes the owner first sets mode 1: the input is a
 * nullable Throwable, which is logged before eventName opens unchanged. The one that takes
 * eventName first sets mode 0: the input is a Boolean that may replace the pack id.
 */
package app.home.navigation

import app.globalactions.Pack
import app.log.Logger2
import org.quasania.presentation.analytics.AnalyticsSource

class AnalyticsEventHandler private constructor(
    @JvmField val mode: Int,
    @JvmField val owner: HomeNavigationController,
    @JvmField val eventName: String,
    @JvmField val screenName: String
) : (Any?) -> Unit {

    constructor(
        owner: HomeNavigationController,
        eventName: String,
        screenName: String
    ) : this(1, owner, eventName, screenName)

    constructor(
        eventName: String,
        owner: HomeNavigationController,
        screenName: String
    ) : this(0, owner, eventName, screenName)

    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val enabled = input as Boolean
                // Example: eventName PK2B0D9 with true opens PKINTRO26, any eventName with false
                // opens PK2B0D9, and any other eventName with true opens unchanged.
                var packId = eventName
                // The default pack is swapped for the intro pack when enabled; otherwise the default pack is used.
                if (packId == "PK2B0D9" && enabled) {
                    packId = "PKINTRO26"
                } else if (!enabled) {
                    packId = "PK2B0D9"
                }
                owner.globalActionsNavigator.navigate(Pack(packId, null, screenName, AnalyticsSource.Unknown))
            }
            else -> {
                val error = input as Throwable?
                Logger2.Forest.errorThrowable(error)
                owner.globalActionsNavigator.navigate(Pack(eventName, null, screenName, AnalyticsSource.Unknown))
            }
        }
    }
}
