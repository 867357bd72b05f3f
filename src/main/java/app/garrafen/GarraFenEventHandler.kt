/*
 * Routes UI events into the settings view model: type 0 posts a ViewLoaded event to viewEvents,
 * and any other type wraps a SettingType in RowClicked and passes it to onAction.
 */
package app.garrafen

import app.practice.settings.SettingType

class GarraFenEventHandler(
    private val viewModel: GarraFenSettingsViewModel,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (type) {
            0 -> {
                val event = argument as ViewLoaded
                viewModel.viewEvents.post(event)
            }

            else -> {
                val rowType = argument as SettingType
                viewModel.onAction(RowClicked(rowType))
            }
        }
    }
}
