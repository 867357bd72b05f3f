/*
 * Holds the data a remote notification carries for the app to act on, as one flat serializable
 * record in which each field is optional.
 */
package remote.notification

import kotlinx.serialization.Serializable
import org.quasania.android.notifications.remote.model.OpenViewType
import org.quasania.android.main.home.mylibrary.deeplink.MySavedSessionTab

/**
 * Every property has a default, so kotlinx.serialization treats every key as optional when
 * decoding and fills in missing ones. Only isDailyBypassEnabled and isSocialShare fall back to
 * false rather than null, so code reading them needs no null check.
 */
@Serializable
data class RemoteNotificationObject(
    val lessonId: Int? = null,
    val meditationId: Int? = null,
    val packId: String? = null,
    val courseHash: String? = null,
    val isAutoPlayEnabled: Boolean? = null,
    val coursePlaybackStartPosition: Int? = null,
    val playbackInterruptPosition: Int? = null,
    val isStoppingAtInterrupt: Boolean? = null,
    val inviteToken: String? = null,
    val viewType: OpenViewType? = null,
    val isDailyBypassEnabled: Boolean = false,
    val momentId: String? = null,
    val isSharedMoment: Boolean? = null,
    val isEnabled: Boolean? = null,
    val offerId: String? = null,
    val dailyToken: String? = null,
    val deepLinkParams: Map<String, String>? = null,
    val isSocialShare: Boolean = false,
    val searchTerm: String? = null,
    val shareMessage: String? = null,
    val shareUrl: String? = null,
    val playlistId: String? = null,
    val experimentVariant: String? = null,
    val experimentId: String? = null,
    val partialCourseId: String? = null,
    val quoteId: String? = null,
    val source: String? = null,
    val mySavedSessionTab: MySavedSessionTab? = null,
    val collectionId: String? = null,
    val authorId: String? = null,
)
