/*
 * Reads every row of user_statistics_items on the given connection into a list of
 * UserStatisticsItemEntity, converting each type text with repository.toStatisticsType. Both
 * caseIndex branches run the same query and mapping. The statement is closed on every exit path.
 */
package app.cache.query

import app.entity.UserStatisticsItemEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

class UserStatisticsQuery (private val repository: SectionRepository,
                           private val caseIndex: Int)
    : Function1<SqlConnection, Any?> {
    override fun invoke(p1: SqlConnection): Any? {
        when(caseIndex){

            0-> {
                val statement = p1.prepare("SELECT * FROM user_statistics_items")
                try {
                    // Looks each column up by name once, before stepping, and throws if id or type
                    // is absent from the result.
                    val idIndex = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                    val typeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "type")
                    val list = ArrayList<UserStatisticsItemEntity>()
                    // step() advances one row and returns false after the last, so an empty table
                    // yields an empty list. There is no ORDER BY, so rows come in whatever order
                    // SQLite returns them.
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val type = statement.getText(typeIndex)
                        list.add(UserStatisticsItemEntity(id, repository.toStatisticsType(type)))
                    }
                    return list
                } finally {
                    // Runs after the list is returned or after any throw, so the prepared
                    // statement is released either way.
                    statement.close()
                }
            }
            else -> {
                val statement = p1.prepare("SELECT * FROM user_statistics_items")
                try {
                    val idIndex = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                    val typeIndex = androidx.room.util.getColumnIndexOrThrow(statement, "type")
                    val list = ArrayList<UserStatisticsItemEntity>()
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val type = statement.getText(typeIndex)
                        list.add(UserStatisticsItemEntity(id, repository.toStatisticsType(type)))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
        }
    }
}
