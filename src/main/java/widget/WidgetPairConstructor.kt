/*
 * Combines a widget result and player mode into the pair that handlePairs consumes.
 */
package widget

import homewidgets.WidgetResult
import app.course.details.PlayerMode

val WidgetPairConstructor: (WidgetResult, PlayerMode)
        -> Pair<WidgetResult, PlayerMode> = { widgetModel, playerMode -> Pair(widgetModel, playerMode) }
