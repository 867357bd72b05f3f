/*
 * Keeps playback progress rows in the user_progress table behind PlaybackSyncDao. Reads pass true
 * then false as DatabaseCalls flags, and writes pass false then true. Each call gets a callback
 * object holding this DAO, the arguments and a variant number. The observing methods create a
 * QueryFlow over user_progress, and observeAllProgress also wraps that flow and publishes it as an
 * RxStream on the query context.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.DatabaseCalls
import app.navigation2.NavigationCallback
import app.database.Database
import app.entity.UserProgressEntity
import app.flows.QueryFlow
import helpers.Helpers
import app.publisher.FlowPublisher
import app.reactive.RxStream
import app.functions2.SuspendTaskLambda
import kotlinx.datetime.Instant as Timestamp
import app.ui.compose7.QualifierFactory
import kotlin.coroutines.CoroutineContext

class UserProgressDaoImpl(val db: Database) : PlaybackSyncDao {
    override fun getFinishedProgress(id: String, finishedAt: Timestamp, playerSessionId: String?): List<UserProgressEntity> {
        return DatabaseCalls.performBlocking(db, true, false, UserProgressQuery(id, this, finishedAt, playerSessionId, 2))
    }

    override suspend fun deleteProgressBefore(courseId: String, time: Timestamp) {
        DatabaseCalls.performSuspending(db, false, true, PlaybackSyncTransaction(courseId, this, time, 27))
    }

    /**
     * Blocking twin of saveProgress; ProgressWriteAction2 gets variant 1 here and 0 there.
     */
    override fun insertProgress(entity: UserProgressEntity) {
        DatabaseCalls.performBlocking(db, false, true, ProgressWriteAction2(this, entity, 1))
    }

    override suspend fun markProgressFinished(courseId: String, time: Timestamp) {
        // The only method here that goes through performInTransactionSuspending, with
        // SuspendTaskLambda carrying this DAO, the course id and time, and a null fourth argument.
        DatabaseCalls.performInTransactionSuspending(SuspendTaskLambda(this, courseId, time, null, 13), db)
    }

    override fun setProgressFinished(progressId: String, finishedAt: Timestamp) {
        DatabaseCalls.performBlocking(db, false, true, NavigationCallback(this, progressId, finishedAt, 20))
    }

    override suspend fun removeFinishedProgress(courseId: String, time: Timestamp) {
        DatabaseCalls.performSuspending(db, false, true, PlaybackSyncTransaction(courseId, this, time, 26))
    }

    override fun getPlaybackProgress(): QueryFlow<List<UserProgressEntity>> {
        val tableNames = arrayOf("user_progress")
        val block = ProgressListQuery(19, this)
        return QualifierFactory.createFlow(db, false, tableNames, block)
    }

    override suspend fun getProgress(id: String, finishedAt: Timestamp, playerSessionId: String?): UserProgressEntity? {
        // Runs the same UserProgressQuery as getFinishedProgress, but with variant 3, and keeps
        // only the first row, so no match gives null and extra matches are dropped.
        return DatabaseCalls.performSuspending(db, true, false, UserProgressQuery(id, this, finishedAt, playerSessionId, 3)).firstOrNull()
    }

    override suspend fun saveProgress(entity: UserProgressEntity) {
        DatabaseCalls.performSuspending(db, false, true, ProgressWriteAction2(this, entity, 0))
    }

    override fun observeAllProgress(): RxStream<List<UserProgressEntity>> {
        val tableNames = arrayOf("user_progress")
        val block = ProgressListQuery(20, this)
        val queryFlow = QualifierFactory.createFlow(db, false, tableNames, block)
        val wrappedFlow = FlowWrapper(queryFlow, 29)
        val context: CoroutineContext = db.getQueryContext()
        return Helpers.checkNotNullResult(FlowPublisher(0, context, wrappedFlow), "toFlowable(...)")
    }

    val adapter: ConverterCache<UserProgressEntity> = ConverterCache(18, this)
}
