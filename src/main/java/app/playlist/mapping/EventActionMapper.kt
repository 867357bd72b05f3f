/*
 * Acts as one function object whose behavior is picked by caseIndex. Cases 0 and 1 wrap a Boolean
 * into a push or email toggle event for handleEvent. Case 2 builds a PushEmailSettingsViewItem
 * from a settings and permission pair and returns it. Any other index posts a ViewLoaded state.
 * Callers must pass the value type that matches the index.
 */
package app.playlist.mapping

import app.moments.MomentSettingsModel
import app.notifications.settings.EmailNotificationToggle
import app.notifications.settings.MomentSettingsViewModel
import app.notifications.settings.PushNotificationToggle
import app.notifications.settings.ViewLoaded
import app.permission.NotificationPermissionModel
import app.time.TimeOfDay
import app.timesettings.PushEmailSettingsViewItem
import app.util.optional.Optional2

class EventActionMapper(
    val target: MomentSettingsViewModel,
    val caseIndex: Int
) : (Any?) -> Any {
    /**
     * Returns Unit for every case except 2, which returns the built view item.
     */
    override fun invoke(value: Any?): Any {
        return when (caseIndex) {
            0 -> {
                // A non-Boolean value throws ClassCastException here, and case 1 casts the same
                // way.
                val event = PushNotificationToggle(value as Boolean)
                target.handleEvent(event)
                Unit
            }
            1 -> {
                val event = EmailNotificationToggle(value as Boolean)
                target.handleEvent(event)
                Unit
            }
            2 -> {
                // Generic arguments are erased, so only Pair is checked here. A wrong inner type
                // fails later, when it is first used.
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<Optional2<MomentSettingsModel?>, NotificationPermissionModel>
                val settingsModel = pair.first.value
                val permissionViewModel = pair.second
                // Default settings when none are stored
                val settings = settingsModel
                    ?: MomentSettingsModel(false, TimeOfDay(9, 0, 12), TimeOfDay(22, 0, 12), false)
                // The mapping result is asserted non-null and then cast, so a null or a different
                // type throws.
                val initialViewItem = target.domainMapper.map(settings)!! as PushEmailSettingsViewItem
                // copy keeps every mapped field and replaces only content.
                initialViewItem.copy(
                    content = permissionViewModel.content
                )
            }
            else -> {
                // A null value passes this nullable cast but then fails the !! on the next line.
                // The same item fills both ViewLoaded arguments.
                val viewItem = value as PushEmailSettingsViewItem?
                target.state.j(ViewLoaded(viewItem!!, viewItem))
                Unit
            }
        }
    }
}
