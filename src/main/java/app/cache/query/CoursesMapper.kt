/*
 * Wraps the course list in a Completable whose ItemIdsTask runs only on subscription; branch 0
 * selects task mode 0 and every other branch selects mode 1.
 */
package app.cache.query

import io.reactivex.rxjava3.core.Completable

class CoursesMapper(
    val source: ItemOwner,
    val branch: Int,
) : (List<Any?>) -> Any? {
    override fun invoke(courses: List<Any?>): Any? {
        return when (branch) {
            0 -> Completable.fromCallable(ItemIdsTask(source, courses, 0))
            else -> Completable.fromCallable(ItemIdsTask(source, courses, 1))
        }
    }
}
