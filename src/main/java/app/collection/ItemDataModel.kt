package app.collection

/**
 * This defines an item of a collection.
 */
data class ItemDataModel(
    val id: String,
    val collectionId: String,
    val type: ContentType,
    val position: Int,
    val caption: String,
) {
    /**
     * Lists every constructor property in declaration order, giving the same text a data class
     * would generate.
     */
    override fun toString(): String =
        "Item(id=$id, collectionId=$collectionId, type=$type, position=$position, caption=$caption)"
}
