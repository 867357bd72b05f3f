package app.playback4

import app.category.PackModel
import org.quasania.android.analytics.middleware.AnalyticsMiddlewareImpl

// caseIndex selects between returning the pack id and checking a course in the pack.
class SingleInvoker(@JvmField val source: PackModel, @JvmField val caseIndex: Int) : (Any) -> Any? {
    /**
     * Case 0 ignores the argument; every other index casts it to String and fails with
     * ClassCastException otherwise.
     */
    override fun invoke(p1: Any): Any? {
        return when (caseIndex) {
            0 -> source.id
            else -> AnalyticsMiddlewareImpl.isCourseCompletedInPack(source, p1 as String)
        }
    }
}
