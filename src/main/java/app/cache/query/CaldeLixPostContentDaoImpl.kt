/*
 * Reads and rewrites cached post content for one type. observeCaldeLixPostContent builds a query
 * block over the intro_course_post_content table and wraps the resulting query flow. It then
 * publishes that flow as a reactive stream on the database's query context.
 * replaceCaldeLixPostContents runs two statements and then writes two lists, each as its own
 * database call.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.DatabaseCalls
import app.database.Database
import helpers.Helpers
import app.publisher.FlowPublisher
import app.reactive.RxStream
import app.ui.compose7.QualifierFactory
import kotlin.coroutines.CoroutineContext

class CaldeLixPostContentDaoImpl(val db: Database) {

    val insertionAdapter: PostContentStore<CaldeLixPostContentEntity> = PostContentStore(4)

    val deletionAdapter: PostContentStore<CaldeLixPostContentEntity> = PostContentStore(5)

    fun observeCaldeLixPostContent(type: String): RxStream<CaldeLixPostContentEntity?> {
        val tableNames = arrayOf("intro_course_post_content")
        val block = StringQueryBlock(type, 15)
        val queryFlow = QualifierFactory.createFlow(db, false, tableNames, block)
        val wrappedFlow = FlowWrapper(queryFlow, 29)
        val context: CoroutineContext = db.getQueryContext()
        return Helpers.checkNotNullResult(FlowPublisher(0, context, wrappedFlow), "toFlowable(...)")
    }

    /**
     * The four calls are separate and run in order: both statements finish before any rows are
     * written, and firstContents is written before secondContents.
     */
    suspend fun replaceCaldeLixPostContents(firstContents: ArrayList<CaldeLixPostContentEntity2>, secondContents: ArrayList<CaldeLixPostContentEntity2>) {
        DatabaseCalls.performSuspending(db, false, true, PostContentStatement(15))

        DatabaseCalls.performSuspending(db, false, true, PostContentStatement(16))

        DatabaseCalls.performSuspending(db, false, true, ImageAdapter(this, firstContents, 0))

        DatabaseCalls.performSuspending(db, false, true, ImageAdapter(this, secondContents, 1))
    }
}
