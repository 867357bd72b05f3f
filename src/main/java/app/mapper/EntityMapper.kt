package app.mapper

import app.backgroundaudio2.BackgroundAudioModel
import app.cache.proto.ConstructorMarker
import app.mapper.EntityMapper2 as EntityMapper

/**
 * Copies only the value field in both directions; the two types must keep that field matched.
 */
class BackgroundAudioEntityMapper : EntityMapper {
    override fun toEntity(model: Any): Any {
        val userBlocked = model as BackgroundAudioModel
        return ConstructorMarker(userBlocked.value)
    }

    override fun toModel(entity: Any): Any {
        val userBlocked = entity as ConstructorMarker
        return BackgroundAudioModel(userBlocked.value)
    }
}
