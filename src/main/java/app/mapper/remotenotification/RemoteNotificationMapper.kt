/*
 * Translates remote notification records between the data-layer model and the cached proto entity.
 * Both directions copy the same payload fields one to one. They differ only in how the
 * notification type is mapped and in two null defaults. The type mappings are exhaustive when
 * expressions without an else branch, so a new constant in either enum stops compilation until it
 * is mapped here. The mapping is not a perfect round trip: an entity with the offer type comes
 * back from toModel as Empty, and toEntity then stores it as the empty type.
 */
package app.mapper.remotenotification

import app.mapping5.EntityMapper
import app.cache.proto.RemoteNotificationCacheEntity
import app.cache.proto.RemoteNotificationType2
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataModel
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataType

/**
 * Holds no state; toEntity and toModel read only their argument.
 */
class RemoteNotificationMapper : EntityMapper<RemoteNotificationCacheEntity, RemoteNotificationDataModel> {

	/**
	 * deepLinkParams goes through orEmpty, so a null in the model is stored as an empty value and
	 * reads back empty rather than null.
	 */
	override fun toEntity(model: RemoteNotificationDataModel): RemoteNotificationCacheEntity {
		// Every payload field apart from type and deepLinkParams is copied by name without
		// conversion.
		return RemoteNotificationCacheEntity(
			type = when (model.type) {
				// Each data type maps to the cache constant with the same base name; no data type
				// maps to NotificationOfferType, so toEntity never produces it.
				RemoteNotificationDataType.Pack -> RemoteNotificationType2.NotificationPackType
				RemoteNotificationDataType.Course -> RemoteNotificationType2.NotificationCourseType
				RemoteNotificationDataType.Share -> RemoteNotificationType2.NotificationShareType
				RemoteNotificationDataType.CustomShare -> RemoteNotificationType2.NotificationCustomShareType
				RemoteNotificationDataType.CourseShare -> RemoteNotificationType2.NotificationCourseShareType
				RemoteNotificationDataType.OpenView -> RemoteNotificationType2.NotificationOpenViewType
				RemoteNotificationDataType.Moment -> RemoteNotificationType2.NotificationMomentType
				RemoteNotificationDataType.Daily -> RemoteNotificationType2.NotificationDailyType
				RemoteNotificationDataType.Experiment -> RemoteNotificationType2.NotificationExperimentType
				RemoteNotificationDataType.FreeMonthSocialShare -> RemoteNotificationType2.NotificationFreeMonthSocialShareType
				RemoteNotificationDataType.Clip -> RemoteNotificationType2.NotificationClipType
				RemoteNotificationDataType.Reflection -> RemoteNotificationType2.NotificationReflectionType
				RemoteNotificationDataType.GarraFen -> RemoteNotificationType2.NotificationGarraFenType
				RemoteNotificationDataType.Quote -> RemoteNotificationType2.NotificationQuoteType
				RemoteNotificationDataType.Playlist -> RemoteNotificationType2.NotificationPlaylistType
				RemoteNotificationDataType.Collection -> RemoteNotificationType2.NotificationCollectionType
				RemoteNotificationDataType.Explore -> RemoteNotificationType2.NotificationExploreType
				RemoteNotificationDataType.CaldeLix -> RemoteNotificationType2.NotificationCaldeLixType
				RemoteNotificationDataType.PlayICDay -> RemoteNotificationType2.NotificationPlayICDayType
				RemoteNotificationDataType.Conversation -> RemoteNotificationType2.NotificationConversationType
				RemoteNotificationDataType.AppInvite -> RemoteNotificationType2.NotificationAppInviteType
				RemoteNotificationDataType.CoursePreviewTrial -> RemoteNotificationType2.NotificationCoursePreviewTrialType
				RemoteNotificationDataType.Author -> RemoteNotificationType2.NotificationAuthorType
				// Empty is stored as NotificationEmptyType, which is also where an offer-typed
				// entity ends up after a toModel and toEntity round trip.
				RemoteNotificationDataType.Empty -> RemoteNotificationType2.NotificationEmptyType
			},
			lessonId = model.lessonId,
			meditationId = model.meditationId,
			packId = model.packId,
			courseHash = model.courseHash,
			isAutoPlayEnabled = model.isAutoPlayEnabled,
			coursePlaybackStartPosition = model.coursePlaybackStartPosition,
			playbackInterruptPosition = model.playbackInterruptPosition,
			isStoppingAtInterrupt = model.isStoppingAtInterrupt,
			viewType = model.viewType,
			isDailyBypassEnabled = model.isDailyBypassEnabled,
			momentId = model.momentId,
			isEnabled = model.isEnabled,
			offerId = model.offerId,
			dailyToken = model.dailyToken,
			deepLinkParams = model.deepLinkParams.orEmpty(),
			isSocialShare = model.isSocialShare,
			searchTerm = model.searchTerm,
			shareMessage = model.shareMessage,
			shareUrl = model.shareUrl,
			experimentId = model.experimentId,
			experimentVariantName = model.experimentVariantName,
			partialCourseId = model.partialCourseId,
			quoteId = model.quoteId,
			playlistId = model.playlistId,
			source = model.source,
			mySavedSessionTab = model.mySavedSessionTab,
			collectionId = model.collectionId,
			authorId = model.authorId
		)
	}

	/**
	 * isSocialShare is nullable on the entity and defaults to false here, so an unset cached flag
	 * reads as false; deepLinkParams is copied unchanged.
	 */
	override fun toModel(entity: RemoteNotificationCacheEntity): RemoteNotificationDataModel {
		// The payload fields mirror toEntity's list one to one, so a field added on one side has
		// to be added on the other to persist.
		return RemoteNotificationDataModel(
			type = when (entity.type) {
				// Mirrors the toEntity mapping, plus one extra branch for the offer type, which
				// toEntity has no source for.
				RemoteNotificationType2.NotificationPackType -> RemoteNotificationDataType.Pack
				RemoteNotificationType2.NotificationCourseType -> RemoteNotificationDataType.Course
				RemoteNotificationType2.NotificationShareType -> RemoteNotificationDataType.Share
				RemoteNotificationType2.NotificationCustomShareType -> RemoteNotificationDataType.CustomShare
				RemoteNotificationType2.NotificationCourseShareType -> RemoteNotificationDataType.CourseShare
				RemoteNotificationType2.NotificationOpenViewType -> RemoteNotificationDataType.OpenView
				// Offer has no data-layer counterpart and is read as Empty. For example, a cached
				// entity of type NotificationOfferType with offerId set becomes a model of type
				// Empty that still carries the offerId. Writing that model back stores
				// NotificationEmptyType with the same offerId.
				RemoteNotificationType2.NotificationOfferType -> RemoteNotificationDataType.Empty
				RemoteNotificationType2.NotificationMomentType -> RemoteNotificationDataType.Moment
				RemoteNotificationType2.NotificationDailyType -> RemoteNotificationDataType.Daily
				RemoteNotificationType2.NotificationExperimentType -> RemoteNotificationDataType.Experiment
				RemoteNotificationType2.NotificationFreeMonthSocialShareType -> RemoteNotificationDataType.FreeMonthSocialShare
				RemoteNotificationType2.NotificationClipType -> RemoteNotificationDataType.Clip
				RemoteNotificationType2.NotificationReflectionType -> RemoteNotificationDataType.Reflection
				RemoteNotificationType2.NotificationGarraFenType -> RemoteNotificationDataType.GarraFen
				RemoteNotificationType2.NotificationQuoteType -> RemoteNotificationDataType.Quote
				RemoteNotificationType2.NotificationPlaylistType -> RemoteNotificationDataType.Playlist
				RemoteNotificationType2.NotificationCollectionType -> RemoteNotificationDataType.Collection
				RemoteNotificationType2.NotificationExploreType -> RemoteNotificationDataType.Explore
				RemoteNotificationType2.NotificationCaldeLixType -> RemoteNotificationDataType.CaldeLix
				RemoteNotificationType2.NotificationPlayICDayType -> RemoteNotificationDataType.PlayICDay
				RemoteNotificationType2.NotificationConversationType -> RemoteNotificationDataType.Conversation
				RemoteNotificationType2.NotificationAppInviteType -> RemoteNotificationDataType.AppInvite
				RemoteNotificationType2.NotificationCoursePreviewTrialType -> RemoteNotificationDataType.CoursePreviewTrial
				RemoteNotificationType2.NotificationAuthorType -> RemoteNotificationDataType.Author
				// Both the offer and the empty cache types land on Empty, so the model cannot tell
				// them apart afterwards.
				RemoteNotificationType2.NotificationEmptyType -> RemoteNotificationDataType.Empty
			},
			lessonId = entity.lessonId,
			meditationId = entity.meditationId,
			packId = entity.packId,
			courseHash = entity.courseHash,
			isAutoPlayEnabled = entity.isAutoPlayEnabled,
			coursePlaybackStartPosition = entity.coursePlaybackStartPosition,
			playbackInterruptPosition = entity.playbackInterruptPosition,
			isStoppingAtInterrupt = entity.isStoppingAtInterrupt,
			viewType = entity.viewType,
			isDailyBypassEnabled = entity.isDailyBypassEnabled,
			momentId = entity.momentId,
			isEnabled = entity.isEnabled,
			offerId = entity.offerId,
			dailyToken = entity.dailyToken,
			deepLinkParams = entity.deepLinkParams,
			isSocialShare = entity.isSocialShare ?: false,
			searchTerm = entity.searchTerm,
			shareMessage = entity.shareMessage,
			shareUrl = entity.shareUrl,
			experimentId = entity.experimentId,
			experimentVariantName = entity.experimentVariantName,
			partialCourseId = entity.partialCourseId,
			quoteId = entity.quoteId,
			playlistId = entity.playlistId,
			source = entity.source,
			mySavedSessionTab = entity.mySavedSessionTab,
			collectionId = entity.collectionId,
			authorId = entity.authorId
		)
	}
}
