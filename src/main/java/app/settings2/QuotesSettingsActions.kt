package app.settings2

import app.util.optional.Optional
import notificationpermission.NotificationPermissionModel
import app.quotes.QuotesSettingsModel
import kotlinx.datetime.LocalTime
import kotlin.Pair

class QuotesSettingsActions(private val viewModel: QuotesSettingsViewModel) :
    Function1<Pair<Optional<*>, NotificationPermissionModel>, ScreenActions?> {
    /**
     * Builds the first screen state from stored settings and permission state.
     */
    override fun invoke(event: Pair<Optional<*>, NotificationPermissionModel>): ScreenActions {
        val pair = event
        val optional = pair.first
        val permissionModel = pair.second
        // Without stored settings, start from a disabled 09:00-22:00 window
        val settings = optional.getOrNull() as QuotesSettingsModel?
            ?: QuotesSettingsModel(
                isEnabled = false,
                startTime = LocalTime(9, 0),
                endTime = LocalTime(22, 0)
            )
        val settingsViewItem = viewModel.domainMapper.map(settings)
        // The e-mail switch shows whether the user gets e-mail notifications.
        val initialViewItem = settingsViewItem.copy(isEmailEnabled = permissionModel.isEmailEnabled)

        // The same item is passed as both initial and current state.
        return ViewLoaded(initialViewItem, initialViewItem)
    }
}
