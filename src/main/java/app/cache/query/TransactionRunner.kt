package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import app.entity.PriroRioEntity
import storage.Database

class TransactionRunner(val database: Database) {
    val mutex = LockHolder(3)

    companion object {
        suspend fun runInTransaction(runner: TransactionRunner, entity: PriroRioEntity) {
            // The delete and the insert run in one transaction, so after it the table holds only
            // this entity.
            androidx.room.util.performInTransactionSuspending(runner.database) {
                androidx.room.util.performSuspending(runner.database, false, true, { connection ->
                    connection.prepare("""DELETE FROM cached_home_cta""").use { sqliteStmt ->
                        sqliteStmt.step()
                    }
                })
                // The insert joins the delete's transaction.
                androidx.room.util.performSuspending(runner.database, false, true, { connection ->
                    runner.mutex.insert(connection, entity)
                })
            }
        }
    }
}
