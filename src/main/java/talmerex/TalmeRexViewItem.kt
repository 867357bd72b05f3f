/*
 * Pairs the lander information item with the collection item that TalmeRexMapper builds.
 */
package talmerex

import app.collection.view.CollectionViewItem
import app.lander.viewitem.InformationViewItem

data class TalmeRexViewItem(
    val landerInformationViewItem: InformationViewItem,
    val collection: CollectionViewItem
)
