/*
 * Converts each value emitted into it from database entities to models and passes the result on to
 * the wrapped upstream collector. The mode fixed at construction picks the conversion, and the
 * mappers come from the BackgroundAudioRepository passed in. A value of the wrong shape for the
 * chosen mode fails its cast with a ClassCastException.
 */
package app.cache2

import app.entity.BackgroundAudioCategoryEntity
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import kotlinx.coroutines.flow.FlowCollector

internal class AvatarFlowMapper(
    private val upstream: FlowCollector<Any?>,
    private val mappers: BackgroundAudioRepository,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Each element is cast and converted with the entity mapper, so an empty list is
            // forwarded as an empty list.
            0 -> upstream.emit((value as List<*>).map { mappers.entityMapper.toModel(it as BackgroundAudioWithCategoryLocalAudioEntity) })
            1 -> upstream.emit((value as List<*>).map { mappers.categoryEntityMapper.toModel(it as BackgroundAudioCategoryEntity) })
            2 -> {
                // A null inside the optional becomes Empty downstream, and a present entity is
                // mapped and wrapped in Success, so consumers never receive a raw null.
                val entity = (value as Optional2<*>).getOrNull() as BackgroundAudioWithCategoryLocalAudioEntity?

                if (entity == null) {
                    upstream.emit(Empty)
                } else {
                    upstream.emit(Success(mappers.entityMapper.toModel(entity)))
                }
            }
            // Mode 3 and every unlisted mode run the same conversion as mode 0.
            3 -> upstream.emit((value as List<*>).map { mappers.entityMapper.toModel(it as BackgroundAudioWithCategoryLocalAudioEntity) })
            else -> upstream.emit((value as List<*>).map { mappers.entityMapper.toModel(it as BackgroundAudioWithCategoryLocalAudioEntity) })
        }
    }
}
