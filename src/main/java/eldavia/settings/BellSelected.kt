/*
 * Event carrying the bell item the user tapped; the processor plays it and marks it selected.
 */
package eldavia.settings

import app.meditation.bell2.MeditationBellViewItem

data class BellSelected(val bell: MeditationBellViewItem) : CacheOwner()
