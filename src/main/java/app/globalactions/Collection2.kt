/*
 * Content destination naming a collection by id and navigation source.
 */
package app.globalactions

import org.quasania.presentation.analytics.NavigationSource

data class Collection2(
    val collectionId: String,
    val source: NavigationSource,
) : ContentDestination() {
    /**
     * The string form reads Collection, not Collection2.
     */
    override fun toString(): String = "Collection(collectionId=$collectionId, source=$source)"
}
