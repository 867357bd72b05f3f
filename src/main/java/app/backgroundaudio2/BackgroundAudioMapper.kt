package app.backgroundaudio2

import app.backgroundaudio4.BackgroundAudioModel
import app.mapping5.DataMapper
import java.net.URI

internal class BackgroundAudioMapper : DataMapper<BackgroundAudioDataModel, BackgroundAudioModel> {

  override fun mapToEntity(model: BackgroundAudioModel): BackgroundAudioDataModel {
    // Only data to model is used here, so any call in this direction always throws.
    throw UnsupportedOperationException("This operation is not supported")
  }

  override fun mapToModel(entity: BackgroundAudioDataModel): BackgroundAudioModel {
    return BackgroundAudioModel(
      index = entity.index,
      progress = entity.progress,
      duration = entity.duration,
      url = URI(entity.localUrl ?: entity.remoteUrl),
      fileId = entity.fileId,
      isDownloaded = entity.isDownloaded,
      categoryId = entity.category.id,
    )
  }
}
