package app.cache.query

import app.rx.completable.CompletableFunction

/**
 * The branch value is passed on to ItemIdsTask, which picks the work; the mapper only wraps it.
 */
class CoursesMapper(
    val source: ItemOwner,
    val branch: Int,
) : (List<Any?>) -> Any? {
    override fun invoke(courses: List<Any?>): Any? {
        return when (branch) {
            0 -> CompletableFunction(ItemIdsTask(source, courses, 0), 0)
            else -> CompletableFunction(ItemIdsTask(source, courses, 1), 0)
        }
    }
}
