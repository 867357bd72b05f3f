/*
 * Implements PlaybackSyncDao by passing block objects to Room's performSuspending or
 * performBlocking. Lookups run read-only outside a transaction, while inserts, deletions and
 * updates run writable inside one. Each block gets this DAO, the call's arguments and an integer
 * code that tells apart calls sharing a block type. Observers build a flow through
 * QualifierFactory over the user_progress table, and observeProgressStream also maps it and wraps
 * it in a FlowBackedStream on the database's coroutine context. The companion's applySnapshot
 * chains two writes.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import app.adapters.FlowBackedStream
import app.blocks.FinishUpdateBlock
import converter.InstantConverter
import app.db.AppDatabase
import app.flows.QueryFlow
import app.model.ProgressSnapshot
import app.entity.UserProgressEntity
import app.ui.compose7.QualifierFactory
import app.streams.ObservableStream
import app.tasks.ProgressTransactionBlock
import kotlinx.datetime.Instant as Timestamp

class UserProgressDao(val database: AppDatabase) : PlaybackSyncDao {

    val instantConverter: InstantConverter = InstantConverter(5)

    val insertAdapter = ConverterCache(15, this)

    val deleteAdapter = ConverterCache(16, this)

    override suspend fun insert(entity: UserProgressEntity) {
        androidx.room.util.performSuspending(database, false, true, ProgressEntityWriter(this, entity, 0))
    }

    override fun insertBlocking(entity: UserProgressEntity) {
        androidx.room.util.performBlocking(database, false, true, ProgressEntityWriter(this, entity, 1))
    }

    override suspend fun deleteOlderThan(progressId: String?, timestamp: Timestamp) {
        // Uses the same block type as removeStaleProgress, and only the code differs: 22 here and
        // 23 there.
        androidx.room.util.performSuspending(database, false, true, ProgressUpdateBlock(progressId, this, timestamp, 22))
    }

    override suspend fun updateInTransaction(progressId: String?, timestamp: Timestamp) {
        // Unlike the other writes, this passes a ProgressTransactionBlock and the database to
        // a1_2.T0 instead of calling performSuspending directly.
        a1_2.T0(ProgressTransactionBlock(this, progressId, timestamp, null, 12), database)
    }

    override fun findProgressBlocking(id: String, finishedAt: Timestamp, qualifier: String?): List<UserProgressEntity> {
        // This is an unchecked cast that takes the block's result to be a list of entities.
        return androidx.room.util.performBlocking(database, true, false, ProgressLookupBlock(id, this, finishedAt, qualifier, 0)) as List<UserProgressEntity>
    }

    override suspend fun removeStaleProgress(progressId: String?, timestamp: Timestamp) {
        androidx.room.util.performSuspending(database, false, true, ProgressUpdateBlock(progressId, this, timestamp, 23))
    }

    override suspend fun findProgress(id: String?, finishedAt: Timestamp, qualifier: String?): Any? = androidx.room.util.performSuspending(database, true, false, ProgressLookupBlock(id, this, finishedAt, qualifier, 1))

    override fun markFinished(progressId: String, finishedAt: Timestamp) {
        androidx.room.util.performBlocking(database, false, true, FinishUpdateBlock(this, progressId, finishedAt, 19))
    }

    override fun observeProgressStream(): ObservableStream<UserProgressEntity?> {
        val flow = QualifierFactory.create(database, false, arrayOf("user_progress"), ProgressQueryBlock(12, this))
        // Code 12 and the MappedFlow step set this apart from observeProgress, which uses code 11
        // and returns the flow as it is.
        val mapped = MappedFlow(flow, 29)
        val context = database.coroutineContext()
        return FlowBackedStream(0, context, mapped)
    }

    override fun observeProgress(): QueryFlow<List<UserProgressEntity?>> = QualifierFactory.create(database, false, arrayOf("user_progress"), ProgressQueryBlock(11, this))

    companion object {

        // Writes the snapshot first, then runs the follow-up statement, each as its own write.
        @JvmStatic
        suspend fun applySnapshot(dao: UserProgressDao, snapshot: ProgressSnapshot) {
            // Each call runs in its own transaction, so if the second one fails, the snapshot
            // write stays committed.
            androidx.room.util.performSuspending(dao.database, false, true, ProgressSnapshotWriter(dao, snapshot, 0))
            androidx.room.util.performSuspending(dao.database, false, true, ProgressQueryBlock(13))
        }
    }

}
