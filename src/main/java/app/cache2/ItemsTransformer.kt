/*
 * Kind 0 fetches the courses for items and returns them mapped by viewEntityMapper. Any other kind
 * runs queryFileEntities, discards its result and returns Unit.
 */
package app.cache2

class ItemsTransformer(
    val source: CourseRepositoryImpl,
    val items: ArrayList<*>,
    val kind: Int
) {
    suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fileEntities = source.courseDao.fetchCoursesByIds(items)
                return source.viewEntityMapper.mapToModels(fileEntities)
            }
            else -> {
                source.courseDao.queryFileEntities(items)
                return Unit
            }
        }
    }
}
