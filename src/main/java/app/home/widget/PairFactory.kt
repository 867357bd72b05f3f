/*
 * Shared function object that pairs a widget id with a player mode for combining streams.
 */
package app.home.widget

import app.course.details.PlayerMode
import widget2.WidgetId

internal class PairFactory : (WidgetId, PlayerMode) -> Pair<WidgetId, PlayerMode> {
    companion object {
        val PAIR_FACTORY = PairFactory()
    }

    override fun invoke(p1: WidgetId, p2: PlayerMode) = p1 to p2
}
