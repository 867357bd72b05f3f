package app.mapper7

import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.backgroundaudio2.BackgroundAudioDataModel
import app.entity.BackgroundAudioCategoryEntity
import app.entity.BackgroundAudioDetailsEntity
import app.entity.BackgroundAudioEntity
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import app.mapping5.DataMapper

/**
 * Maps a background audio with its details, category and downloaded file to its model and back. A
 * written audio is not the selected one and has no file row; its file is stored on download.
 */
class BackgroundAudioDataModelEntityMapper : DataMapper<BackgroundAudioDataModel, BackgroundAudioWithCategoryLocalAudioEntity> {
    override fun toModel(entity: BackgroundAudioWithCategoryLocalAudioEntity): BackgroundAudioDataModel = entity.run {
        BackgroundAudioDataModel(
            index = backgroundAudio.index,
            duration = backgroundAudio.duration,
            remoteUrl = backgroundAudio.remoteUrl,
            localUrl = fileEntity?.localTrackUri,
            fileId = backgroundAudio.fileId,
            isDownloaded = fileEntity?.localTrackUri != null,
            progress = backgroundAudioDetails.progress,
            audioId = backgroundAudio.audioId,
            category = BackgroundAudioCategoryDataModel(categoryEntity.id, categoryEntity.index),
        )
    }

    override fun toEntity(model: BackgroundAudioDataModel): BackgroundAudioWithCategoryLocalAudioEntity = model.run {
        BackgroundAudioWithCategoryLocalAudioEntity(
            backgroundAudio = BackgroundAudioEntity(index, audioId, duration, remoteUrl, fileId, category.id),
            backgroundAudioDetails = BackgroundAudioDetailsEntity(index, audioId, progress, false, category.id),
            fileEntity = null,
            categoryEntity = BackgroundAudioCategoryEntity(category.id, category.index),
        )
    }
}
