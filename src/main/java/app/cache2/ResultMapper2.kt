/*
 * Turns raw cache results into background audio models. Modes 0, 1 and 3 map an entity list
 * through entityMapper, and mode 2 unwraps a single optional entity. Any other mode maps a
 * category list through categoryEntityMapper.
 */
package app.cache2

import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success

class ResultMapper2(
    private val repository: BackgroundAudioRepository,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> repository.entityMapper.mapToModels(p1 as List<*>)
            1 -> repository.entityMapper.mapToModels(p1 as List<*>)
            // If getOrNull gives null, the result is Empty; otherwise the mapped model is wrapped
            // in Success.
            2 -> ((p1 as Optional2<*>).getOrNull() as BackgroundAudioWithCategoryLocalAudioEntity?)?.let { entity ->
                    Success(repository.entityMapper.mapToModel(entity))
                } ?: Empty
            3 -> repository.entityMapper.mapToModels(p1 as List<*>)
            else -> repository.categoryEntityMapper.mapToModels(p1 as List<*>)
        }
    }
}
