package app.mapper7

import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.entity.BackgroundAudioCategoryEntity
import app.mapping5.DataMapper

/** Maps a background audio category row to its model and back, field by field. */
class BackgroundAudioCategoryModelEntityMapper : DataMapper<BackgroundAudioCategoryDataModel, BackgroundAudioCategoryEntity> {
    override fun toModel(entity: BackgroundAudioCategoryEntity) = BackgroundAudioCategoryDataModel(entity.id, entity.index)

    override fun toEntity(model: BackgroundAudioCategoryDataModel) = BackgroundAudioCategoryEntity(model.id, model.index)
}
