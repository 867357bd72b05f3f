package app.settings2

import app.util.optional.Optional
import app.permissions.NotificationPermissionModel
import app.quotes.QuotesSettingsModel
import f10.x_2
import kotlin.Pair

class QuotesSettingsActions(private val viewModel: QuotesSettingsViewModel) :
    Function1<Pair<Optional<QuotesSettingsModel>, NotificationPermissionModel>, ScreenActions?> {
    /**
     * Builds the first screen state from stored settings and permission state.
     */
    override fun invoke(event: Pair<Optional<QuotesSettingsModel>, NotificationPermissionModel>): ScreenActions {
        val pair = event
        val optional = pair.first
        val permissionModel = pair.second
        // Without stored settings, start from a disabled 09:00-22:00 window
        val settings = optional.getOrNull()
            ?: QuotesSettingsModel(
                isEnabled = false,
                startTime = x_2(9, 0),
                endTime = x_2(22, 0)
            )
        val settingsViewItem = viewModel.domainMapper.map(settings)
        // System notification state is taken from the email flag of the permission model.
        val initialViewItem = settingsViewItem?.copy(isSystemNotificationsEnabled = permissionModel.isEmailEnabled)

        // The mapper's result is asserted non-null; the same item is passed as both initial and
        // current state.
        return ViewLoaded(initialViewItem!!, initialViewItem)
    }
}
