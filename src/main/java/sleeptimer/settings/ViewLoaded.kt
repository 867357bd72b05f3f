/*
 * State emitted into the view model, holding the built view item together with the source the
 * screen was opened from.
 */
package sleeptimer.settings

import app.flow3.ComposableScope
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource

data class ViewLoaded(
    val viewItem: SleepTimerSettingsViewItem,
    val source: SleepTimerSettingsSource,
) : ComposableScope
