/*
 * IntroPartAction carrying an item's id, whether it is a pack, its navigation source, and optional
 * pack details and playable.
 */
package app.navigation4

import app.timeline.ContentViewModel
import org.quasania.presentation.analytics.NavigationSource
import pack.PackDetailsViewItem

data class MarkContentAsPlayed(
    val id: String,
    val isPack: Boolean,
    val dataSource: NavigationSource,
    val packDetails: PackDetailsViewItem?,
    val playable: ContentViewModel?
)
    :
    IntroPartAction()
{
    /**
     * Prints all five properties in declaration order, in the same shape as the data class format.
     */
    override fun toString(): String {
        return "MarkContentAsPlayed(id=" + this.id + ", isPack=" + this.isPack + ", dataSource=" + this.dataSource + ", packDetails=" + this.packDetails + ", playable=" + this.playable + ")"
    }
}
