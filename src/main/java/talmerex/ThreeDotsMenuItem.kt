/*
 * A TalmeRexEffect case carrying one collection content item, shaped like NavigateToCollection.
 */
package talmerex

import collection.CollectionContentItem

data class ThreeDotsMenuItem(
    val content: CollectionContentItem
) : TalmeRexEffect()
