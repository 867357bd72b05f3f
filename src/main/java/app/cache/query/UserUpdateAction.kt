/*
 * Writes a user row on a connection. Mode 1 ignores that connection and runs two blocking
 * transactions on the store's database.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.TransactionRunner
import app.entity.UserEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

class UserUpdateAction(val store: LocalSettingsStore, val user: UserEntity, val mode: Int) : (SqlConnection) -> Unit {
    override fun invoke(c: SqlConnection) {
        when (mode) {
            0 -> store.userAdapter.write(c, user)
            1 -> {
                // Writes the user and then runs the follow-up statement, each in its own blocking transaction.
                val database = store.database
                // The nested action uses mode 2, which takes the last branch and writes the user,
                // so it does not recurse. The user write finishes before the settings action runs.
                TransactionRunner.performBlocking(database, false, true, UserUpdateAction(store, user, 2))
                TransactionRunner.performBlocking(database, false, true, SettingsConnectionAction(14))
            }
            else -> store.userAdapter.write(c, user)
        }
    }
}
