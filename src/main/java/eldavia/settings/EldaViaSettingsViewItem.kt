/*
 * Screen content: the list of bell items offered as ending-bell choices.
 */
package eldavia.settings

import app.meditation.bell2.MeditationBellViewItem

data class EldaViaSettingsViewItem(val startingBells: List<MeditationBellViewItem>)
