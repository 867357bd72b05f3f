/*
 * Carries a single list of up-next content items with no extra metadata.
 */
package app.content3

data class UpNextResult(
    val results: List<ContentItem>
)
