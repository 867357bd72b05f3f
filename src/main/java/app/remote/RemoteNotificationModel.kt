/*
 * Carries one remote notification's contents: its type plus optional targets and settings for
 * lessons, meditations, packs, courses, moments, offers, sharing, search, experiments, playlists,
 * collections and authors.
 */
package app.remote

import org.quasania.android.domain.remotenotification.model.RemoteNotificationType

/**
 * Only type and isSocialShare are non-null; every other field is nullable, including the Boolean
 * flags, so a missing value stays distinct from false.
 */
data class RemoteNotificationModel(
    val type: RemoteNotificationType,
    val lessonId: Int?,
    val meditationId: Int?,
    val packId: String?,
    val isAutoPlayEnabled: Boolean?,
    val coursePlaybackStartPosition: Int?,
    val playbackInterruptPosition: Int?,
    val isStoppingAtInterrupt: Boolean?,
    val courseHash: String?,
    val viewType: String?,
    val isDailyBypassEnabled: Boolean?,
    val momentId: String?,
    val isEnabled: Boolean?,
    val offerId: String?,
    val dailyToken: String?,
    val deepLinkParams: Map<String, String>?,
    val isSocialShare: Boolean,
    val searchTerm: String?,
    val shareMessage: String?,
    val shareUrl: String?,
    val experimentId: String?,
    val experimentVariant: String?,
    val partialCourseId: String?,
    val quoteId: String?,
    val playlistId: String?,
    val source: String?,
    val mySavedSessionTab: String?,
    val collectionId: String?,
    val authorId: String?
)
