/*
 * A value-compared screen action holding two view items, returning the initial one as primary and
 * the current one as secondary.
 */
package app.settings2

import app.timesettings.PushEmailSettingsViewItem

data class ViewLoaded(
    private val initialViewItem: PushEmailSettingsViewItem,
    private val viewItem: PushEmailSettingsViewItem
) : ScreenActions() {

    override fun getPrimaryAction() = initialViewItem

    override fun getSecondaryAction() = viewItem
}
