package notification.mapping

import app.mapping5.DataMapper
import app.remote.RemoteNotificationModel
import data.tag.RemoteNotificationMapper.Companion.toDataType
import data.tag.RemoteNotificationMapper.Companion.toDomainType
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataModel

class RemoteNotificationDataMapper(
) : DataMapper<RemoteNotificationModel, RemoteNotificationDataModel> {
    /**
     * Builds the domain model from a stored record. Every record field is read.
     */
    override fun toModel(entity: RemoteNotificationDataModel): RemoteNotificationModel {
        return RemoteNotificationModel(
            type = entity.type.toDomainType(),
            lessonId = entity.lessonId,
            meditationId = entity.meditationId,
            packId = entity.packId,
            isAutoPlayEnabled = entity.isAutoPlayEnabled,
            coursePlaybackStartPosition = entity.coursePlaybackStartPosition,
            playbackInterruptPosition = entity.playbackInterruptPosition,
            isStoppingAtInterrupt = entity.isStoppingAtInterrupt,
            courseHash = entity.courseHash,
            viewType = entity.viewType,
            isDailyBypassEnabled = entity.isDailyBypassEnabled,
            momentId = entity.momentId,
            isEnabled = entity.isEnabled,
            offerId = entity.offerId,
            dailyToken = entity.dailyToken,
            deepLinkParams = entity.deepLinkParams,
            isSocialShare = entity.isSocialShare,
            searchTerm = entity.searchTerm,
            shareMessage = entity.shareMessage,
            shareUrl = entity.shareUrl,
            experimentId = entity.experimentId,
            experimentVariant = entity.experimentVariantName,
            partialCourseId = entity.partialCourseId,
            quoteId = entity.quoteId,
            playlistId = entity.playlistId,
            source = entity.source,
            mySavedSessionTab = entity.mySavedSessionTab,
            collectionId = entity.collectionId,
            authorId = entity.authorId,

        )
    }

    override fun toEntity(model: RemoteNotificationModel): RemoteNotificationDataModel {
        // model.experimentVariant is stored as experimentVariantName, and model.type is converted
        // with toDataType. Everything else is copied under the same name.
        return RemoteNotificationDataModel(
            type = model.type.toDataType(),
            lessonId = model.lessonId,
            meditationId = model.meditationId,
            packId = model.packId,
            isAutoPlayEnabled = model.isAutoPlayEnabled,
            coursePlaybackStartPosition = model.coursePlaybackStartPosition,
            playbackInterruptPosition = model.playbackInterruptPosition,
            isStoppingAtInterrupt = model.isStoppingAtInterrupt,
            courseHash = model.courseHash,
            viewType = model.viewType,
            isDailyBypassEnabled = model.isDailyBypassEnabled,
            momentId = model.momentId,
            isEnabled = model.isEnabled,
            offerId = model.offerId,
            dailyToken = model.dailyToken,
            deepLinkParams = model.deepLinkParams,
            isSocialShare = model.isSocialShare,
            searchTerm = model.searchTerm,
            shareMessage = model.shareMessage,
            shareUrl = model.shareUrl,
            experimentId = model.experimentId,
            experimentVariantName = model.experimentVariant,
            partialCourseId = model.partialCourseId,
            quoteId = model.quoteId,
            playlistId = model.playlistId,
            source = model.source,
            mySavedSessionTab = model.mySavedSessionTab,
            collectionId = model.collectionId,
            authorId = model.authorId,

        )
    }
}
