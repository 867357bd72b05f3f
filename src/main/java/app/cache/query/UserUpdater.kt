/*
 * Overwrites the name, city and username fields of every row in the user table using one prepared
 * statement on the given connection.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection

class UserUpdater(
    private val firstName: String,
    private val lastName: String,
    private val city: String?,
    private val username: String?,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(runner: SQLiteConnection) {
        runner.prepare(
            "UPDATE user SET firstName = ?, lastName = ?, city = ?, fullName = ? || ' ' || ?, username = ?",
        ).use { statement ->
            statement.bindText(1, firstName)
            statement.bindText(2, lastName)
            // A null city is stored as SQL NULL instead of as text.
            when (city) {
                null -> statement.bindNull(3)
                else -> statement.bindText(3, city)
            }
            // SQL builds fullName from parameters 4 and 5 joined by a space, so both names are
            // bound a second time; for example, Ann and Lee give "Ann Lee".
            statement.bindText(4, firstName)
            statement.bindText(5, lastName)
            when (username) {
                null -> statement.bindNull(6)
                else -> statement.bindText(6, username)
            }
            // A single step runs the update, and use closes the statement even if binding or
            // stepping throws.
            statement.step()
        }
    }
}
