/*
 * Holds a remote notification's payload as one immutable value: a required type plus many optional
 * fields, so a caller sets only the fields it needs and leaves the rest at their defaults.
 */
package org.quasania.android.data.home.remotenotifications

/**
 * Only type must be given. Every other field defaults to null, so null reads as unset, except
 * isSocialShare, which is non-null and defaults to false. As a data class it compares by value and
 * offers copy for changing single fields.
 */
data class RemoteNotificationDataModel(
    val type: RemoteNotificationDataType,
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
    val deepLinkParams: Map<String, String>? = null,
    val isSocialShare: Boolean = false,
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
