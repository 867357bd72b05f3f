/*
 * Converts background audio categories to and from their stored form. Both directions copy id and
 * index unchanged, so a round trip keeps both values.
 */
package app.backgroundaudio2

import app.backgroundaudio4.BackgroundAudioCategory
import app.mapping5.DataMapper

internal class BackgroundAudioCategoryMapper : DataMapper<BackgroundAudioCategory, BackgroundAudioCategoryDataModel> {

  override fun toEntity(model: BackgroundAudioCategory): BackgroundAudioCategoryDataModel {
    return BackgroundAudioCategoryDataModel(
      id = model.id,
      index = model.index
    )
  }

  override fun toModel(entity: BackgroundAudioCategoryDataModel): BackgroundAudioCategory {
    return BackgroundAudioCategory(
      id = entity.id,
      index = entity.index,
    )
  }
}
