/*
 * Display state for one collection; the private subType cannot be read from outside but still
 * counts in equality and copies.
 */
package app.collection.view

import app.home.items.CollectionSubtype

data class CollectionViewItem(
    val id: String,
    val title: String,
    val description: String,
    val imageUri: String?,
    val content: List<ViewEvent>,
    val filter: Filter,
    private val subType: CollectionSubtype,
    val position: Int? = null
)
