/*
 * Runs one update statement on the connection passed as the argument. The flag is bound as 1 or 0
 * at position 1, each text argument follows from position 2, and a single step performs the write.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection

class UpdateStatementAction(
    val sql: String,
    val enabled: Boolean,
    val args: List<String>,
    // Selects the call site; every variant runs the same statement.
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val enabledInt = if (enabled) 1 else 0
        val sqliteStmt = (p1 as SQLiteConnection).prepare(sql)
        try {
            sqliteStmt.bindLong(1, enabledInt.toLong())
            var index = 2
            for (arg in args) {
                sqliteStmt.bindText(index, arg)
                index++
            }
            sqliteStmt.step()
        } finally {
            // Closing in finally frees the statement even when binding or stepping throws.
            sqliteStmt.close()
        }
        return Unit
    }
}
