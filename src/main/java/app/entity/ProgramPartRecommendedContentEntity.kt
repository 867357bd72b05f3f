/*
 * Immutable link from a program part id to a content id, with an integer position.
 */
package app.entity

data class ProgramPartRecommendedContentEntity(
    val programPartId: String,
    val contentId: String,
    val position: Int,
)
