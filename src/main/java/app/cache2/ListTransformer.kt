package app.cache2

import app.zenmetro.AuthorsForCoursesKey
import executors.FlowableConverter

/**
 * Maps a list of courses, either directly through the view entity mapper or by
 * loading their authors from the cache.
 */
class ListTransformer(
    private val source: CourseRepositoryImpl,
    private val kind: Int,
) : Function1<Any?, Any> {
    /**
     * The argument must be a List for either kind; a null or other type throws.
     */
    override fun invoke(p1: Any?): Any {
        val input = p1 as List<*>
        return when (this.kind) {
            0 -> this.source.viewEntityMapper.mapToModels(input) as Any
            else -> {
                val sourceObj = this.source
                val batchHandle = sourceObj.dbCache.cacheFor(AuthorsForCoursesKey)
                // The authors cache handle is looked up on every call, before the task is wrapped.
                FlowableConverter.from(AuthorsTask(batchHandle, sourceObj, input, 1))
            }
        }
    }
}
