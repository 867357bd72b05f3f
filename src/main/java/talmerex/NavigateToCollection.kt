/*
 * A TalmeRexEffect case, not a navigation one, holding one collection content item.
 */
package talmerex

import collection.CollectionContentItem

data class NavigateToCollection(
    val content: CollectionContentItem
) : TalmeRexEffect()
