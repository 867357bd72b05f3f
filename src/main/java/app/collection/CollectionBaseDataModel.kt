/*
 * Holds one collection's identity, text, optional image and its items.
 */
package app.collection

data class CollectionBaseDataModel(
    val id: String,
    val title: String,
    val description: String,
    val imageUri: String?,
    val items: List<CollectionItem>,
)
