/*
 * Bundles pack types, session types and three flags into one value compared by content.
 */
package app.cache.query

data class Filters(
    val packTypes: List<PackTypeEnum>,
    val sessionTypes: List<SessionTypeEnum>,
    val isDownloaded: Boolean,
    val isDailyAndPractice:Boolean,
    val isConversation:Boolean

)
