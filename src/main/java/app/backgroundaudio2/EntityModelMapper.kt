/*
 * Maps the stored PlaybackSpeedDataModel, imported here as CourseAdapter, to PlaybackSpeedModel by
 * copying its speed, while the reverse direction always throws.
 */
package app.backgroundaudio2

import app.backgroundaudio4.PlaybackSpeedModel
import app.mapping5.DataMapper
import app.backgroundaudio2.PlaybackSpeedDataModel as CourseAdapter

class EntityModelMapper : DataMapper<PlaybackSpeedModel, CourseAdapter> {
    override fun toEntity(model: PlaybackSpeedModel): CourseAdapter {
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: CourseAdapter): PlaybackSpeedModel {
        return PlaybackSpeedModel(entity.speed)
    }
}
