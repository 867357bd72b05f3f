package app.collection

/**
 * Contains a collection with all its items.
 */
data class CollectionDataModel(
    val id: String,
    val title: String,
    val description: String,
    val imageUri: String?,
    val items: ArrayList<CollectionItem>,
)
