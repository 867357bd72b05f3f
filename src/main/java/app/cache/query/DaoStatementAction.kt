/*
 * Runs one write for a list of items on a connection, with mode choosing the target. Most modes
 * call writeAll on one CacheHelper adapter and return Unit. Modes 1, 6, 8, 9 and 10 delegate to a
 * CacheHelper replace function and return its result unchanged. Some adapters can be reached
 * through two modes: clips through 2 and 12, stats through 4 and 13, and lessons through 0 and 14.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection as SqlConnection

/**
 * Runs one statement of [CacheHelper] for a list of items on the given connection.
 */
class DaoStatementAction(val helper: CacheHelper, val items: List<*>, val mode: Int) : (SqlConnection) -> Any? {
    /**
     * The result is typed Any? so that the replace helpers' results can pass through, while
     * adapter writes yield Unit.
     */
    override fun invoke(c: SqlConnection): Any? {
        when (mode) {
            0 -> {
                helper.lessonAdapter.writeAll(c, items)
                return Unit
            }
            // The helper, the items and the same connection are passed on, so the replace runs on
            // the connection given to this call.
            1 -> return CacheHelper.replaceCourses(helper, items, c)
            2 -> {
                helper.clipAdapter.writeAll(c, items)
                return Unit
            }
            3 -> {
                helper.timelineAdapter.writeAll(c, items)
                return Unit
            }
            4 -> {
                helper.statsAdapter.writeAll(c, items)
                return Unit
            }
            5 -> {
                helper.splitAdapter.writeAll(c, items)
                return Unit
            }
            // Modes 6, 8, 9 and 10 follow the same pattern as mode 1, each for a different entity
            // kind.
            6 -> return CacheHelper.replaceModules(helper, items, c)
            7 -> {
                helper.progressAdapter.writeAll(c, items)
                return Unit
            }
            8 -> return CacheHelper.replaceLessons(helper, items, c)
            9 -> return CacheHelper.replaceClips(helper, items, c)
            10 -> return CacheHelper.replaceSplits(helper, items, c)
            11 -> {
                helper.bookmarkAdapter.writeAll(c, items)
                return Unit
            }
            12 -> {
                helper.clipAdapter.writeAll(c, items)
                return Unit
            }
            13 -> {
                helper.statsAdapter.writeAll(c, items)
                return Unit
            }
            14 -> {
                helper.lessonAdapter.writeAll(c, items)
                return Unit
            }
            15 -> {
                helper.noteAdapter.writeAll(c, items)
                return Unit
            }
            16 -> {
                helper.moduleAdapter.writeAll(c, items)
                return Unit
            }
            17 -> {
                helper.downloadAdapter.writeAll(c, items)
                return Unit
            }
            else -> {
                // Any mode above 17 or below 0 lands here and writes the items as courses.
                helper.courseAdapter.writeAll(c, items)
                return Unit
            }
        }
    }
}
