/*
 * Bundles settings values: two nullable content types, three boolean toggles and an integer
 * starting countdown duration.
 */
package app.ixridor

import app.content5.ContentType

data class IxriDorSettingsModel(
    val eldaVia: ContentType?,
    val isDontShowSettingsEnabled: Boolean,
    val startingBell: ContentType?,
    val isEldaViaEnabled: Boolean,
    val isCountdownEnabled: Boolean,
    val startingCountdownDurationSeconds: Int
)
