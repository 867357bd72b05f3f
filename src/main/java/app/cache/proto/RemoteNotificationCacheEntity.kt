/*
 * Serializable cache record for one remote notification: a type tag plus optional ids of what it
 * points to, playback and sharing settings, experiment data and free-form deep-link parameters.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that lacks any key still decodes: type falls back to
 * NotificationPackType, deepLinkParams to an empty map, and all other fields to null.
 */
@Serializable
data class RemoteNotificationCacheEntity(
    val type: RemoteNotificationType2 = RemoteNotificationType2.NotificationPackType,
    val lessonId: Int? = null,
    val meditationId: Int? = null,
    val packId: String? = null,
    val courseHash: String? = null,
    val isAutoPlayEnabled: Boolean? = null,
    val coursePlaybackStartPosition: Int? = null,
    val playbackInterruptPosition: Int? = null,
    val isStoppingAtInterrupt: Boolean? = null,
    val viewType: String? = null,
    val isDailyBypassEnabled: Boolean? = null,
    val momentId: String? = null,
    val isEnabled: Boolean? = null,
    val offerId: String? = null,
    val dailyToken: String? = null,
    val deepLinkParams: Map<String, String> = mapOf(),
    val isSocialShare: Boolean? = null,
    val searchTerm: String? = null,
    val shareMessage: String? = null,
    val shareUrl: String? = null,
    val experimentId: String? = null,
    val experimentVariantName: String? = null,
    val partialCourseId: String? = null,
    val quoteId: String? = null,
    val playlistId: String? = null,
    val source: String? = null,
    val mySavedSessionTab: String? = null,
    val collectionId: String? = null,
    val authorId: String? = null,
)
