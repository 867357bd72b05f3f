/*
 * Converts notification data in both directions between the stored RemoteNotificationModel and the
 * RemoteNotificationPayload, which nests its fields under a RemoteNotificationObject. Most fields
 * are copied unchanged. Four fields are converted: the notification type goes through
 * NotificationTypeMapper, the view type goes through ViewTypes, the saved-session tab goes through
 * MySavedSessionTabs by name, and a null daily-bypass flag is defaulted. Because of that default,
 * a model whose isDailyBypassEnabled is null comes back from map followed by reverseMap with
 * false, not null.
 */
package app.remotenotification.mapping

import app.remote.RemoteNotificationModel
import app.widget.tab.NotificationTypeMapper
import app.mapper.Mapper
import app.mylibrary.MySavedSessionTabs
import remote.notification.RemoteNotificationObject
import remote.notification.RemoteNotificationPayload
import remote.notification.ViewTypes

/**
 * Mapper for RemoteNotificationModel to RemoteNotificationPayload
 */
class RemoteNotificationMapper : Mapper<RemoteNotificationModel, RemoteNotificationPayload> {
    
    /**
     * Builds the payload by wrapping every model field except type in a RemoteNotificationObject;
     * type goes on the outer payload after NotificationTypeMapper.toViewModel. The nullable
     * viewType and mySavedSessionTab are converted with ViewTypes.fromValue and
     * MySavedSessionTabs.fromName only when present, so a null stays null and those lookups are
     * never called with null. isDailyBypassEnabled is the only field given a default: null becomes
     * false.
     */
    override fun map(model: RemoteNotificationModel): RemoteNotificationPayload {
        return RemoteNotificationPayload(
            type = NotificationTypeMapper.toViewModel(model.type),
            payload = RemoteNotificationObject(
                lessonId = model.lessonId,
                meditationId = model.meditationId,
                packId = model.packId,
                courseHash = model.courseHash,
                isAutoPlayEnabled = model.isAutoPlayEnabled,
                coursePlaybackStartPosition = model.coursePlaybackStartPosition,
                playbackInterruptPosition = model.playbackInterruptPosition,
                isStoppingAtInterrupt = model.isStoppingAtInterrupt,
                viewType = model.viewType?.let { ViewTypes.fromValue(it) },
                isDailyBypassEnabled = model.isDailyBypassEnabled ?: false,
                momentId = model.momentId,
                isEnabled = model.isEnabled,
                offerId = model.offerId,
                dailyToken = model.dailyToken,
                deepLinkParams = model.deepLinkParams,
                isSocialShare = model.isSocialShare,
                searchTerm = model.searchTerm,
                shareMessage = model.shareMessage,
                shareUrl = model.shareUrl,
                playlistId = model.playlistId,
                experimentVariant = model.experimentVariant,
                experimentId = model.experimentId,
                partialCourseId = model.partialCourseId,
                quoteId = model.quoteId,
                source = model.source,
                mySavedSessionTab = model.mySavedSessionTab?.let { MySavedSessionTabs.fromName(it) },
                collectionId = model.collectionId,
                authorId = model.authorId
            )
        )
    }
    
    /**
     * Flattens the nested payload back into a single model, undoing each conversion made by map.
     * The type goes through NotificationTypeMapper.toNotificationType. The view type is stored as
     * its type value and the saved-session tab as its enum name, which is the form map later
     * passes to MySavedSessionTabs.fromName. A null viewType or tab maps back to null.
     * isDailyBypassEnabled is copied straight across, so any false produced by map's default stays
     * false here.
     */
    override fun reverseMap(viewModel: RemoteNotificationPayload): RemoteNotificationModel {
        return RemoteNotificationModel(
            type = NotificationTypeMapper.toNotificationType(viewModel.type),
            lessonId = viewModel.payload.lessonId,
            meditationId = viewModel.payload.meditationId,
            packId = viewModel.payload.packId,
            isAutoPlayEnabled = viewModel.payload.isAutoPlayEnabled,
            coursePlaybackStartPosition = viewModel.payload.coursePlaybackStartPosition,
            playbackInterruptPosition = viewModel.payload.playbackInterruptPosition,
            isStoppingAtInterrupt = viewModel.payload.isStoppingAtInterrupt,
            courseHash = viewModel.payload.courseHash,
            viewType = viewModel.payload.viewType?.type,
            isDailyBypassEnabled = viewModel.payload.isDailyBypassEnabled,
            momentId = viewModel.payload.momentId,
            isEnabled = viewModel.payload.isEnabled,
            offerId = viewModel.payload.offerId,
            dailyToken = viewModel.payload.dailyToken,
            deepLinkParams = viewModel.payload.deepLinkParams,
            isSocialShare = viewModel.payload.isSocialShare,
            searchTerm = viewModel.payload.searchTerm,
            shareMessage = viewModel.payload.shareMessage,
            shareUrl = viewModel.payload.shareUrl,
            experimentId = viewModel.payload.experimentId,
            experimentVariant = viewModel.payload.experimentVariant,
            partialCourseId = viewModel.payload.partialCourseId,
            quoteId = viewModel.payload.quoteId,
            playlistId = viewModel.payload.playlistId,
            source = viewModel.payload.source,
            mySavedSessionTab = viewModel.payload.mySavedSessionTab?.name,
            collectionId = viewModel.payload.collectionId,
            authorId = viewModel.payload.authorId
        )
    }
}
