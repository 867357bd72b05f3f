/*
 * Bundles a DAO, a batch of values and a kind code into a function run on an SqlConnection. The
 * kind code picks which table's insert adapter or DAO insert helper gets the whole batch. Adapter
 * branches return Unit so that every branch yields a value. Helper branches pass on whatever the
 * helper returns.
 */
package app.cache.query

internal class QueryAction(
    private val dao: AppDatabase2,
    private val values: ArrayList<Any?>,
    private val kind: Int,
) : (SqlConnection) -> Any? {
    /**
     * Some codes write the same way: 0 and 3 both use the course adapter, 2 and 10 the pack
     * adapter, and 13 and 14 the progress adapter.
     */
    override fun invoke(runner: SqlConnection): Any? = when (kind) {
        0 -> {
            dao.courseInsertAdapter.insert(runner, values)
            // Unit is returned here so the branch's value fits the Any? result and does not depend
            // on what insert returns.
            Unit
        }
        1 -> dao.insertPlaybackDetails(values, runner)
        2 -> {
            dao.packInsertAdapter.insert(runner, values)
            Unit
        }
        3 -> {
            dao.courseInsertAdapter.insert(runner, values)
            Unit
        }
        4 -> {
            dao.lessonInsertAdapter.insert(runner, values)
            Unit
        }
        5 -> {
            dao.categoryInsertAdapter.insert(runner, values)
            Unit
        }
        6 -> dao.insertFileEntities(values, runner)
        7 -> {
            dao.favoriteInsertAdapter.insert(runner, values)
            Unit
        }
        8 -> dao.insertPlaylists(values, runner)
        9 -> dao.insertQuotes(values, runner)
        10 -> {
            dao.packInsertAdapter.insert(runner, values)
            Unit
        }
        11 -> dao.insertCourseViews(values, runner)
        12 -> {
            dao.downloadInsertAdapter.insert(runner, values)
            Unit
        }
        13 -> {
            dao.progressInsertAdapter.insert(runner, values)
            Unit
        }
        14 -> {
            dao.progressInsertAdapter.insert(runner, values)
            Unit
        }
        15 -> {
            dao.tagInsertAdapter.insert(runner, values)
            Unit
        }
        16 -> dao.insertPlaybackHistory(values, runner)
        17 -> {
            dao.narratorInsertAdapter.insert(runner, values)
            Unit
        }
        18 -> dao.insertRecommendedPinnedItems(values, runner)
        19 -> dao.insertPackCourseIds(values, runner)
        20 -> dao.insertReflections(values, runner)
        21 -> {
            dao.challengeInsertAdapter.insert(runner, values)
            Unit
        }
        22 -> {
            dao.collectionInsertAdapter.insert(runner, values)
            Unit
        }
        else -> {
            dao.sectionInsertAdapter.insert(runner, values)
            Unit
        }
    }
}
