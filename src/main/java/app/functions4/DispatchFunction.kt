/*
 * Maps one input to an Rx result built from the owner's data source, using fallbackId as the
 * course key. Kinds 0 and 1 take an Optional bookmark and either complete at once or query the
 * course and run a progress step. The two kinds do this under opposite bookmark states. Any other
 * kind takes a list of course models and fetches one course by id.
 */
package app.functions4

import app.course3.CourseDataModel
import kotlin.jvm.functions.Function1
import app.bookmark3.BookmarkItem
import app.util.optional.Optional2

class DispatchFunction(val owner: CourseRepository, val fallbackId: String, val kind: Int) : Function1<Any?, Any?> {

    /**
     * This constructor fixes kind at 2, which reaches the list branch.
     */
    constructor(fallbackId: String, owner: CourseRepository) : this(owner, fallbackId, 2)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // An empty Optional gives a null bookmark, which counts as inactive. For kind 0 that
            // means an immediate complete.
            val bookmark = (p1 as Optional2<*>).getOrNull() as BookmarkItem?
            if (bookmark?.isActive() == true) {
                owner.dataSource.queryById(fallbackId).t().let { single ->
                    single.flatMapCompletable(ProgressFunctionWrapper(ProgressMapper(owner, 10), 12))
                }
            } else {
                io.reactivex.rxjava3.core.Completable.complete()
            }
        }
        1 -> {
            val bookmark = (p1 as Optional2<*>).getOrNull() as BookmarkItem?
            if (bookmark?.isActive() == true) {
                io.reactivex.rxjava3.core.Completable.complete()
            } else {
                // Kind 1 is the inverse of kind 0: the query and progress step run only when there
                // is no active bookmark.
                owner.dataSource.queryById(fallbackId).t().let { single ->
                    single.flatMapCompletable(ProgressFunctionWrapper(ProgressMapper(owner, 9), 9))
                }
            }
        }
        else -> {
            // An empty list or a null first element falls back to fallbackId. For example,
            // emptyList() fetches fallbackId, while [course "a"] fetches "a".
            val courseId = (p1 as List<*>).firstOrNull()?.let { it as CourseDataModel }?.id ?: fallbackId
            owner.dataSource.getById(courseId)
        }
    }
}
