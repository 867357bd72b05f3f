/*
 * Holds an owner and one FileEntity as a function of a SQLite connection, and kind picks what runs
 * on that connection. Kinds 0 and 1 write the entity through owner.fileWriter. Kind 2 and every
 * kind above 3 pass it to owner.fileHandler.
 */
package app.cache.query

import app.entity.FileEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

internal class ConnectionValueAction(val owner: AnchorSuspendState, val value: FileEntity, val kind: Int) : Function1<SqlConnection, Any?> {
    /**
     * The return type is Any? so that kind 3 can pass back the result of processFile. Every other
     * kind returns Unit after its side effect.
     */
    operator override fun invoke(value: SqlConnection): Any? {
        when (kind) {
            0 -> {
                owner.fileWriter.write(value, this.value)
                return Unit
            }
            1 -> {
                owner.fileWriter.write(value, this.value)
                return Unit
            }
            2 -> {
                owner.fileHandler.handle(value, this.value)
                return Unit
            }
            3 -> {
                // Unlike the other branches, processFile takes the owner first and the connection
                // last, and its result is returned to the caller without change.
                return AnchorSuspendState.processFile(owner, this.value, value)
            }
            else -> {
                owner.fileHandler.handle(value, this.value)
                return Unit
            }
        }
    }
}
