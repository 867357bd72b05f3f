/*
 * Carries the bell a user picked, as a bell-settings action.
 */
package app.meditation.bell

import app.meditation.bell2.MeditationBellViewItem

data class BellSelected(
    val bell: MeditationBellViewItem
) : BellSettingsAction()
