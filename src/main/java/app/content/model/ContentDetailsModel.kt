/*
 * Bundles untyped clip and author lists, an optional summary and the content type.
 */
package app.content.model


data class ContentDetailsModel(
    val clips: List<*>,
    val authors: List<*>,
    val summary: String?,
    val type: ContentType,
)
